/*
 * Plays the follow-back guide on GuestManagePanel's guest panel and restores the panel afterward,
 * choosing between two flows by a settings flag that both showGuide and onHide read on each call.
 * With the flag on, the panel container fades through an AnimatorSet, and onHide re-shows the
 * container and resets its look via updateState. With it off, the panel's Animatable runs and a
 * runnable is posted on the zoom view; onHide then just makes that view visible. getFollowUser
 * exposes the presenter's followUser.
 */
package app.ui;

import app.lambda.PanelAlphaListener;
import app.lambda.PanelShowRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowBackGuideSetting;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FollowBackGuideAnimator implements FollowController {
    public final GuestManagePanel $presenter;

    public FollowBackGuideAnimator(GuestManagePanel guestManagePanel) {
        this.$presenter = guestManagePanel;
    }

    @Override
    public final void showGuide() {
        GuestPanelView panel = this.$presenter.guestPanel;
        if (MultiGuestFollowBackGuideSetting.INSTANCE.enableManagePanelFollowOpt()) {
            // Fade out, fade back in, then fade out again after a short pause
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(panel.container, View.ALPHA, new float[]{1.0F, 0.0F});
            fadeOut.setDuration(100L);
            fadeOut.setInterpolator(new LinearInterpolator());
            // This listener is attached to the first fade only; the whole set gets its own
            // listener with a different code below.
            fadeOut.addListener(new PanelAlphaListener(panel, 66));
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(panel.container, View.ALPHA, new float[]{0.0F, 1.0F});
            fadeIn.setDuration(100L);
            fadeIn.setInterpolator(new LinearInterpolator());
            ObjectAnimator delayedFadeOut = ObjectAnimator.ofFloat(panel.container, View.ALPHA, new float[]{1.0F, 0.0F});
            delayedFadeOut.setStartDelay(500L);
            delayedFadeOut.setDuration(100L);
            delayedFadeOut.setInterpolator(new LinearInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            // playSequentially runs the three in order, so the whole sequence lasts 100 + 100 +
            // 500 + 100 = 800 ms.
            animatorSet.playSequentially(fadeOut, fadeIn, delayedFadeOut);
            animatorSet.addListener(new PanelAlphaListener(panel, 67));
            // Stored on the panel, replacing any earlier set reference.
            panel.animatorSet = animatorSet;
            animatorSet.start();
        } else {
            // Nothing to do without an idle animatable
            Animatable animatable = panel.animatable;
            if (animatable == null || animatable.isRunning()) {
                return;
            }
            animatable.start();
            AvatarView6 zoomCallback = panel.zoomCallback;
            if (zoomCallback != null) {
                // The runnable is posted on the zoom view with a 1240 ms delay after the
                // animatable starts; when there is no zoom view nothing is posted.
                HandlerHook.viewPostDelay(zoomCallback, new PanelShowRunnable(panel, 370), 1240L);
            }
        }
    }

    @Override
    public final void onHide() {
        GuestPanelView panel = this.$presenter.guestPanel;
        if (MultiGuestFollowBackGuideSetting.INSTANCE.enableManagePanelFollowOpt()) {
            ViewGroup container = panel.container;
            if (container != null) {
                // Passes 0, the value of View.VISIBLE.
                ViewHelper.setVisibility(0, container);
            }
            // false selects the enabled, clickable look, and the null Long selects the default
            // label text.
            panel.updateState(null, false);
        } else {
            AvatarView6 zoomCallback = panel.zoomCallback;
            if (zoomCallback != null) {
                ViewUtils5.setVisibility(zoomCallback, 0);
            }
        }
    }

    @Override
    public final User getFollowUser() {
        return this.$presenter.followUser;
    }
}
