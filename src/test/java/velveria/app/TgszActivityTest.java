/*
 * Checks under Robolectric how TgszActivity places ads over its content, using the stub SDK, whose
 * banner is a TextView and whose interstitial is a shown dialog. Each test starts the activity
 * through start, where a lambda first changes its string settings. It then reads the banner and
 * its FrameLayout parameters from the content frame and counts shown dialogs.
 */
package velveria.app;

import static org.junit.Assert.*;

import android.view.*;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TgszActivityTest {

    /**
     * The lambda runs on the unstarted activity, so the fields it sets are in place before setup
     * drives onCreate, onStart and onResume.
     */
    private static TgszActivity start(Consumer<TgszActivity> settings) {
        ActivityController<TgszActivity> controller = Robolectric.buildActivity(TgszActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("velveria.app"));
        settings.accept(controller.get());
        return controller.setup().get();
    }

    private static ViewGroup banner(TgszActivity activity) {
        // Child 0 is the activity's own content. getChildAt gives null when no banner sits at
        // index 1, and the null checks rely on that.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private static LayoutParams params(TgszActivity activity) {
        return (LayoutParams) banner(activity).getLayoutParams();
    }

    @Test
    public void startsFromLauncherWithBannerAndInterstitial() {
        TgszActivity activity = start(a -> {});
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params(activity).gravity);
        assertEquals(LayoutParams.WRAP_CONTENT, params(activity).height);
        assertTrue(((TextView) banner(activity).getChildAt(0)).getText().toString().endsWith(activity.banner_ID));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startDateNotReachedOrUnparseableShowsNoAd() {
        // A start time far in the future and a text that is not a date both suppress the banner
        // and the interstitial.
        assertNull(banner(start(a -> a.date1 = "2999-01-01 00:00:00")));
        assertNull(banner(start(a -> a.date1 = "soon")));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void switchesSkipOnlyTheirOwnAd() {
        assertNull(banner(start(a -> a.isBanner = "N")));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // With isInterstitial off, the dialog count stays at 1 from the previous start, and
        // isDebug "y" makes the stub append "debug".
        TextView banner = (TextView) banner(start(a -> { a.isInterstitial = "N"; a.isDebug = "y"; })).getChildAt(0);
        assertTrue(banner.getText().toString().endsWith("debug"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void placementFollowsWeizhiAndHeight() {
        LayoutParams params = params(start(a -> { a.weizhi1 = "bottom"; a.weizhi2 = "right"; a.sHeight = "120"; }));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(120, params.height);
        // Unknown placement words fall back to top and horizontal centre, and a negative height is
        // clamped to 0.
        params = params(start(a -> { a.weizhi1 = "up"; a.weizhi2 = "middle"; a.sHeight = "-5"; }));
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(0, params.height);
    }

    @Test
    public void laterSetContentViewShowsAdsAgainOverNewContent() {
        TgszActivity activity = start(a -> {});
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.setContentView(android.R.layout.simple_list_item_1);
        assertEquals(android.R.id.text1, content.getChildAt(0).getId());
        assertNotNull(banner(activity));
        View view = new View(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1, 1));
        assertEquals(view, content.getChildAt(0));
        assertNotNull(banner(activity));
        // One interstitial from setup plus one for each of the two later setContentView calls
        // gives 3.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
