/*
 * Card entry backed by a PlayableAnimationView. createAnimation asks the short-touch service for a
 * hide animator, makes the view start playing when the animator starts, makes the agent finish
 * when it ends, and returns an AnimatorWrapper that drives it. The other lifecycle hooks do
 * nothing, the height is reported as 0 and the item is always enabled.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;

public final class AnimationViewItem implements ShortTouchCardInfo {
    public final GameDropsShortCardAgent agent;
    public final PlayableAnimationView animationView;

    public AnimationViewItem(PlayableAnimationView playableAnimationView, GameDropsShortCardAgent gameDropsShortCardAgent) {
        this.animationView = playableAnimationView;
        this.agent = gameDropsShortCardAgent;
    }

    @Override
    public final AnimationHandle createAnimation(ViewGroup viewGroup, boolean z) {
        // The service may return null. In that case no listener or duration is set, and the
        // wrapper treats start and isRunning as no-ops.
        Animator animator = ServiceLocator.get(IShortTouchService.class).createHideAnimator(viewGroup, z);
        if (animator != null) {
            animator.addListener(new AnimatorPlayListener(this.animationView, this.agent));
            // 1040 ms when z is true and 1500 ms otherwise, replacing whatever duration the
            // service gave the animator.
            animator.setDuration(z ? 1040L : 1500L);
        }
        return new AnimatorWrapper(animator, this.agent);
    }

    @Override
    public final View getView() {
        return this.animationView;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final String getKey() {
        return ReportKeyFactory.createKey(this);
    }
}
