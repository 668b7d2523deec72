/*
 * Reacts to an observed change by adjusting a view's top margin or loading a camera frame into an
 * image view, choosing the action by the kind given at construction. Kinds 0 and 1 first try
 * FeatureFlags105.tryApplyTopMargin with 12 dp. Only when that returns false do they set the
 * margin themselves to the status bar height plus an offset, taking the activity from the scene
 * held in activityHost. Kind 2 reuses the same two fields for other types. No handler reads the
 * observed value.
 */
package Y;

import app.ui.CameraApiComponent;
import app.ui.EmojiPanelScene;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.FeatureFlags105;
import app.ui.CoverImageScene;
import app.ui.ImageViewBitmapCallback;
import app.ui.ShotTemplateScene;
import app.ui.ValueObserver;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

public class AObjectS276S0200000_2 implements ValueObserver {
    public final int $owner;
    /**
     * Holds a View for kinds 0 and 1 and a CoverImageScene for kind 2.
     */
    public Object view;
    /**
     * Holds an EmojiPanelScene, ShotTemplateScene or ImageView for kinds 0, 1 and 2 respectively;
     * pairing a kind with a different object makes its cast throw.
     */
    public Object activityHost;

    public AObjectS276S0200000_2(Object view, Object activityHost, int kind) {
        this.$owner = kind;
        this.view = view;
        this.activityHost = activityHost;
    }

    public static final void onChangedTopMarginActivity(AObjectS276S0200000_2 self, Object obj) {
        if (!FeatureFlags105.tryApplyTopMargin((View) self.view, DimensionUtils2.round(DpConverter2.toPx(12)), 0, true)) {
            // The view's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((View) self.view).getLayoutParams();
            EmojiPanelScene emojiPanelScene = (EmojiPanelScene) self.activityHost;
            Activity activity = emojiPanelScene.mActivity;
            // A scene without an activity throws IllegalArgumentException, so the margin is never
            // set without a status bar height.
            if (activity == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // For example, a 72 px status bar plus 24 dp that converts to 72 px gives a topMargin
            // of 144.
            lp.topMargin = ScreenUtils.getStatusBarHeight(activity) + DimensionUtils2.round(DpConverter2.toPx(24));
            ViewUtils5.setLayoutParams((View) self.view, lp);
        }
    }

    public static final void onChangedTopMarginResources(AObjectS276S0200000_2 self, Object obj) {
        if (!FeatureFlags105.tryApplyTopMargin((View) self.view, DimensionUtils2.round(DpConverter2.toPx(12)), 0, true)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((View) self.view).getLayoutParams();
            ShotTemplateScene shotTemplateScene = (ShotTemplateScene) self.activityHost;
            Activity activity = shotTemplateScene.mActivity;
            if (activity == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            // The offset here comes from a dimension resource instead of the fixed 24 dp that kind
            // 0 uses.
            lp.topMargin = ScreenUtils.getStatusBarHeight(activity) + ((ShotTemplateScene) self.activityHost).getResources().getDimensionPixelSize(R.dimen.acw);
            ViewUtils5.setLayoutParams((View) self.view, lp);
        }
    }

    public static final void onChangedImageBitmap(AObjectS276S0200000_2 self, Object obj) {
        CameraApiComponent cameraApiComponent = ((CoverImageScene) self.view).cameraApiComponent;
        ImageView imageView = (ImageView) self.activityHost;
        // A null image view gives a width of 0, which makes the request 0 by 0.
        int mReqWidth = imageView != null ? imageView.getWidth() : 0;
        // Integer math multiplies before it divides, so a width of 360 asks for height 640 and a
        // width of 100 asks for 177.
        ImageView imageView2 = (ImageView) self.activityHost;
        // height follows a 9:16 portrait ratio of the image width
        cameraApiComponent.fetchFrame(mReqWidth, (imageView2 != null ? imageView2.getWidth() : 0) * 16 / 9, false, false, new ImageViewBitmapCallback((ImageView) self.activityHost), false);
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.$owner) {
            case 0:
                onChangedTopMarginActivity((AObjectS276S0200000_2) this, t);
                return;
            case 1:
                onChangedTopMarginResources((AObjectS276S0200000_2) this, t);
                return;
            case 2:
                onChangedImageBitmap((AObjectS276S0200000_2) this, t);
                return;
            default:
                return;
        }
    }
}
