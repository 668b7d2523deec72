/*
 * Image-load listener for the co-host toolbar that pops the primary avatar in once its image loads
 * successfully. It shows the primary view at zero scale, hides the behavior's new gift icon when
 * the new layout is in use, then starts a one-shot 200 ms ValueAnimator from 0 to 1. The update
 * listener receives both avatars and the behavior; the lifecycle listener receives the gift icon,
 * secondary avatar, behavior, tip handler and scene. A failed load changes nothing.
 */
package app.ui;

import Y.AUListenerS144S0300000_13;

import android.animation.ValueAnimator;

public final class AnimatedToggleWithListener extends SimpleImageListener {
    public final AvatarView6 primaryView;

    public final ToolbarCoHostBehavior coHostBehavior;

    public final AvatarView6 secondaryView;

    public final GiftIconView giftIcon;

    public final MatchTipAnimationHandler tipHandler;

    public final MatchScene scene;

    public AnimatedToggleWithListener(AvatarView6 toggleManager, ToolbarCoHostBehavior toolbarCoHostBehavior, AvatarView6 animatorSet, GiftIconView it, MatchTipAnimationHandler entranceGroup, MatchScene callback) {
        this.primaryView = toggleManager;
        this.coHostBehavior = toolbarCoHostBehavior;
        this.secondaryView = animatorSet;
        this.giftIcon = it;
        this.tipHandler = entranceGroup;
        this.scene = callback;
    }

    @Override
    public final void onImageLoaded(boolean isSuccess) {
        if (isSuccess) {
            // Scale is zeroed before the view turns visible (0 is View.VISIBLE), so it does not
            // appear at full size first.
            ViewUtils5.setScaleXOf(this.primaryView, 0.0f);
            ViewUtils5.setScaleYOf(this.primaryView, 0.0f);
            ViewVisibility4.setVisibility(0, this.primaryView);
            ToolbarCoHostBehavior toolbarCoHostBehavior = this.coHostBehavior;
            if (toolbarCoHostBehavior.useNewLayout) {
                GiftIconView giftIconView = toolbarCoHostBehavior.newIconView;
                if (giftIconView != null) {
                    // 4 is View.INVISIBLE, so the icon keeps its layout space while hidden.
                    ViewVisibility4.setVisibility(4, giftIconView);
                }
            }
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            AvatarView6 avatarView6 = this.primaryView;
            AvatarView6 avatarView62 = this.secondaryView;
            ToolbarCoHostBehavior toolbarCoHostBehavior2 = this.coHostBehavior;
            GiftIconView giftIconView2 = this.giftIcon;
            MatchTipAnimationHandler statusBgView = this.tipHandler;
            MatchScene matchScene = this.scene;
            // Repeat count 0 plays the animator once.
            valueAnimatorOfFloat.setRepeatCount(0);
            valueAnimatorOfFloat.setDuration(200L);
            valueAnimatorOfFloat.addUpdateListener(new AUListenerS144S0300000_13(avatarView6, avatarView62, toolbarCoHostBehavior2, 7));
            valueAnimatorOfFloat.addListener(new InteractRequestAnimationListener(giftIconView2, avatarView62, toolbarCoHostBehavior2, statusBgView, matchScene));
            valueAnimatorOfFloat.start();
        }
    }
}
