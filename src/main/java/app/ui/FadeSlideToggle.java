/*
 * Image-load listener for the multi-guest toolbar that pops the primary avatar in once its image
 * loads. On success the primary view is shown at zero scale, then a one-shot 200 ms ValueAnimator
 * from 0 to 1 starts. Its update listener gets both avatars and the toolbar behavior; its adapter
 * listener gets the gift icon, secondary avatar, behavior and follow task to handle the animator's
 * lifecycle. A failed load changes nothing.
 */
package app.ui;

import Y.ALAdapterS2S0400000_13;
import Y.AUListenerS144S0300000_13;

import android.animation.ValueAnimator;

public final class FadeSlideToggle extends SimpleImageListener {
    public final AvatarView6 primaryView;

    public final AvatarView6 secondaryView;

    public final ToolbarMultiGuestBehavior iconBehavior;

    public final GiftIconView giftIcon;

    public final RoomCardFollowTask followTask;

    public FadeSlideToggle(AvatarView6 toggleManager, AvatarView6 animatorSet, ToolbarMultiGuestBehavior it, GiftIconView entranceGroup, RoomCardFollowTask callback) {
        this.primaryView = toggleManager;
        this.secondaryView = animatorSet;
        this.iconBehavior = it;
        this.giftIcon = entranceGroup;
        this.followTask = callback;
    }

    @Override
    public final void onImageLoaded(boolean isSuccess) {
        if (isSuccess) {
            // Scale is zeroed before the view turns visible (0 is View.VISIBLE), so it never shows
            // at full size first.
            ViewUtils5.setScaleXOf(this.primaryView, 0.0f);
            ViewUtils5.setScaleYOf(this.primaryView, 0.0f);
            ViewVisibility4.setVisibility(0, this.primaryView);
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            AvatarView6 avatarView6 = this.primaryView;
            AvatarView6 avatarView62 = this.secondaryView;
            ToolbarMultiGuestBehavior toolbarMultiGuestBehavior = this.iconBehavior;
            GiftIconView giftIconView = this.giftIcon;
            RoomCardFollowTask roomCardFollowTask = this.followTask;
            // Repeat count 0 plays the animator once.
            valueAnimatorOfFloat.setRepeatCount(0);
            valueAnimatorOfFloat.setDuration(200L);
            valueAnimatorOfFloat.addUpdateListener(new AUListenerS144S0300000_13(avatarView6, avatarView62, toolbarMultiGuestBehavior, 4));
            valueAnimatorOfFloat.addListener(new ALAdapterS2S0400000_13(giftIconView, avatarView62, toolbarMultiGuestBehavior, roomCardFollowTask, 0));
            valueAnimatorOfFloat.start();
        }
    }
}
