/*
 * Image-load listener for the voice chat toolbar button that pops the primary avatar in once its
 * image loads. On success the primary view is shown at zero scale, then a one-shot 200 ms
 * ValueAnimator from 0 to 1 starts. Its update listener gets both avatars and the button; its
 * adapter listener gets the gift icon, secondary avatar, button and show task. Unlike the co-host
 * variant, no gift icon is hidden first, and a failed load changes nothing.
 */
package app.ui;

import Y.ALAdapterS2S0400000_13;
import Y.AUListenerS144S0300000_13;

import android.animation.ValueAnimator;

public final class FadeSlideToggleAlt extends SimpleImageListener {
    public final AvatarView6 primaryView;

    public final AvatarView6 secondaryView;

    public final VoiceChatToolbarButton voiceButton;

    public final GiftIconView giftIcon;

    public final RoomCardShowTask showTask;

    public FadeSlideToggleAlt(AvatarView6 toggleManager, AvatarView6 speakerDot, VoiceChatToolbarButton it, GiftIconView entranceGroup, RoomCardShowTask callback) {
        this.primaryView = toggleManager;
        this.secondaryView = speakerDot;
        this.voiceButton = it;
        this.giftIcon = entranceGroup;
        this.showTask = callback;
    }

    @Override
    public final void onImageLoaded(boolean isSuccess) {
        if (isSuccess) {
            // Scale is zeroed before the view turns visible (0 is View.VISIBLE).
            ViewUtils5.setScaleXOf(this.primaryView, 0.0f);
            ViewUtils5.setScaleYOf(this.primaryView, 0.0f);
            ViewVisibility4.setVisibility(0, this.primaryView);
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            AvatarView6 avatarView6 = this.primaryView;
            AvatarView6 avatarView62 = this.secondaryView;
            VoiceChatToolbarButton voiceChatToolbarButton = this.voiceButton;
            GiftIconView giftIconView = this.giftIcon;
            RoomCardShowTask roomCardShowTask = this.showTask;
            // Repeat count 0 plays the animator once.
            valueAnimatorOfFloat.setRepeatCount(0);
            valueAnimatorOfFloat.setDuration(200L);
            valueAnimatorOfFloat.addUpdateListener(new AUListenerS144S0300000_13(avatarView6, avatarView62, voiceChatToolbarButton, 6));
            valueAnimatorOfFloat.addListener(new ALAdapterS2S0400000_13(giftIconView, avatarView62, voiceChatToolbarButton, roomCardShowTask, 2));
            valueAnimatorOfFloat.start();
        }
    }
}
