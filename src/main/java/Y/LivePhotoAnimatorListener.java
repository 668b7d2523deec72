/*
 * Drives live-photo icon and scene changes from animation callbacks, with the branch number set at
 * construction deciding what holder and icon hold. Branches 1 and 3 behave the same. On start they
 * show the animated icon, fade the small image to transparent and may raise a static store flag.
 * On cancel or end they hide the animated icon and bring the small image back. Branch 2 hides one
 * view and shows another on end. Branch 0 repositions a scene's root view on end, starts a load or
 * a dismiss by mode, and then signals completion.
 */
package Y;

import X.AILivePhotoStore;
import X.AiLivePhotoScene;
import X.AiLiveSessionHost;
import X.AnimatedIconView;
import X.AnimationMode3;
import X.SettingsManager2;
import X.ViewUtils5;
import X.ViewVisibilityUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public class LivePhotoAnimatorListener extends AnimatorListenerAdapter {
    public Object holder;   // Branch 0: AiLivePhotoScene; Branch 1,3: AnimatedIconView; Branch 2: View
    public Object icon;     // Branch 0: AiLiveSessionHost; Branch 1,3: SmartImageView; Branch 2: View
    /**
     * Read in each override: branches 0 and 2 react only on end, while branches 1 and 3 react on
     * start, cancel and end.
     */
    public final int branch;

    public LivePhotoAnimatorListener(Object holder, Object icon, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.icon = icon;
    }

    // Branch 1
    public static final void handleStart0(LivePhotoAnimatorListener self, Animator animation) {
        // The adapter's start handler runs first, then the icon changes below; every handler here
        // follows the same super-first order.
        self.superOnAnimationStart(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        ViewVisibilityUtils2.setVisible(lottie, true);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            // Alpha 0 hides the static icon while the animated one plays; cancel and end set it
            // back to 1, so the static icon returns however the animation stops.
            ViewUtils5.setAlpha(smallIcon, 0.0F);
        }

        AILivePhotoStore.INSTANCE.getClass();
        // When the setting read here is false, every start raises the static store flag; when it
        // is true, the flag keeps whatever value it had.
        if (!SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_story_ai_live_photo_icon_anim_always_show",
                true,
                false)) {
            AILivePhotoStore.sFlag = true;
        }
    }

    // Branch 3
    public static final void handleStart1(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationStart(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        ViewVisibilityUtils2.setVisible(lottie, true);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            ViewUtils5.setAlpha(smallIcon, 0.0F);
        }

        AILivePhotoStore.INSTANCE.getClass();
        if (!SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_story_ai_live_photo_icon_anim_always_show",
                true,
                false)) {
            // This listener only ever sets the flag to true and never clears it, so once raised it
            // stays raised as far as this code goes.
            AILivePhotoStore.sFlag = true;
        }
    }

    // Branch 1
    public static final void handleCancel0(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationCancel(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        // Cancel undoes exactly what start did, so an interrupted icon animation leaves the
        // animated icon hidden and the static icon fully opaque.
        ViewVisibilityUtils2.setVisible(lottie, false);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            ViewUtils5.setAlpha(smallIcon, 1.0F);
        }
    }

    // Branch 3
    public static final void handleCancel1(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationCancel(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        ViewVisibilityUtils2.setVisible(lottie, false);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            ViewUtils5.setAlpha(smallIcon, 1.0F);
        }
    }

    // Branch 2
    public static final void handleEnd2(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationEnd(animation);

        // Here holder is treated as a generic View
        View firstView = (View) self.holder;
        if (firstView != null) {
            // Same visibility swap as the two-view end handler elsewhere in this package, but with
            // no callback after it; a null view is skipped.
            ViewUtils5.setVisibility(View.GONE, firstView);
        }

        // icon is treated as a generic View
        View secondView = (View) self.icon;
        if (secondView != null) {
            ViewUtils5.setVisibility(View.VISIBLE, secondView);
        }
    }

    // Branch 0
    public static final void handleEnd0(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationEnd(animation);

        AiLivePhotoScene scene = (AiLivePhotoScene) self.holder;
        // A null root view skips only the repositioning; the mode switch and the completion call
        // still run, so scene and session must be non-null.
        View rootView = scene.mView;
        if (rootView != null) {
            AiLiveSessionHost session = (AiLiveSessionHost) self.icon;
            ViewUtils5.setX(rootView, session.value);
            ViewUtils5.setY(rootView, session.value);
            ViewUtils5.setTranslationX(rootView, rootView.getTranslationX());
            ViewUtils5.setTranslationY(rootView, rootView.getTranslationY());
        }

        // Decide follow-up action based on mode
        AnimationMode3 mode = ((AiLiveSessionHost) self.icon).mode;
        // Only the two listed modes start work on the scene; any other mode goes straight to the
        // completion callback.
        switch (mode) {
            case SHOW_AFTER_ANIMATION:
                scene.launchLoad();
                break;
            case HIDE_AFTER_ANIMATION:
                scene.launchDismiss();
                break;
            // other modes do nothing
        }

        // Signal completion
        ((AiLiveSessionHost) self.icon).onFinish.invoke();
    }

    // Branch 1
    public static final void handleEnd1(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationEnd(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        // End and cancel share the same restore, so the icons end up in the same state whether the
        // animation completes or is cut short.
        ViewVisibilityUtils2.setVisible(lottie, false);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            ViewUtils5.setAlpha(smallIcon, 1.0F);
        }
    }

    // Branch 3
    public static final void handleEnd3(LivePhotoAnimatorListener self, Animator animation) {
        self.superOnAnimationEnd(animation);

        AnimatedIconView lottie = (AnimatedIconView) self.holder;
        ViewVisibilityUtils2.setVisible(lottie, false);

        SmartImageView smallIcon = (SmartImageView) self.icon;
        if (smallIcon != null) {
            ViewUtils5.setAlpha(smallIcon, 1.0F);
        }
    }

    /**
     * Only branches 1 and 3 react to start; branches 0, 2 and any unknown value get the adapter's
     * empty handler.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        switch (branch) {
            case 1:
                handleStart0(this, animation);
                break;
            case 3:
                handleStart1(this, animation);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel is handled only for the branches that changed icon state on start; the others
        // have nothing to undo.
        switch (branch) {
            case 1:
                handleCancel0(this, animation);
                break;
            case 3:
                handleCancel1(this, animation);
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (branch) {
            case 0:
                handleEnd0(this, animation);
                break;
            case 1:
                handleEnd1(this, animation);
                break;
            case 2:
                handleEnd2(this, animation);
                break;
            case 3:
                handleEnd3(this, animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }

    // Lets the static handlers reach the superclass callbacks
    private void superOnAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    private void superOnAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    private void superOnAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
