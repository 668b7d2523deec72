/*
 * Forwards animation listener events to an avatar view as STORY business updates. When loading
 * finishes, the view is told to start the animation through startAnimation. A start callback sends
 * the END_ANIMATION event. The extra argument is null in each update.
 */
package app.ui;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarStoryAnimationCallback implements AvatarListener3 {
    @Override
    public final boolean isEnabled() {
        // Always reports that this callback is disabled.
        return false;
    }

    public final AvatarComponentView avatarView;

    @Override
    public final void onStart() {
        this.avatarView.updateBusiness(BusinessType.STORY, AnimationEvent4.END_ANIMATION, null);
    }

    @Override
    public final void onLoaded(LottieComposition composition) {
        // The loaded composition is not read; loading only serves as the trigger to send
        // START_ANIMATION.
        this.startAnimation();
    }

    @Override
    public final void startAnimation() {
        this.avatarView.updateBusiness(BusinessType.STORY, AnimationEvent4.START_ANIMATION, null);
    }

    public AvatarStoryAnimationCallback(AvatarComponentView avatarView) {
        this.avatarView = avatarView;
    }
}
