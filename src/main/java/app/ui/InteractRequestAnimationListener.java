/*
 * When an animator ends, this makes the ripple and avatar views visible and detaches the
 * behavior's existing gift icon. It then configures the behavior's slot controller to play a
 * request image on the ripple view and starts it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class InteractRequestAnimationListener extends AnimatorListenerAdapter {
	public final GiftIconView rippleView;
	public final AvatarImageView4 avatarView;
	public final ToolbarCoHostBehavior coHostBehavior;
	public final MatchTipAnimationHandler callback;
	public final MatchScene scene;

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// 0 is View.VISIBLE, for both the ripple view and the avatar view.
		ScreenUtils10.setVisibilityValue(0, rippleView);
		ScreenUtils10.setVisibilityValue(0, avatarView);
		// The previous icon is removed from its parent before the new playback is configured.
		GiftIconView tag = coHostBehavior.giftIcon;
		if (tag != null) {
			DimenUtils.removeFromParent(tag);
		}
		ToolbarCoHostBehavior behavior = coHostBehavior;
		GiftIconView targetView = rippleView;
		MatchTipAnimationHandler handler = callback;
		MatchScene matchScene = scene;
		// FRIEND_LIVING selects style 4; every other scene, including null, selects style 1.
		int style = matchScene == MatchScene.FRIEND_LIVING ? 4 : 1;
		SlotController2 animator = behavior.animator;
		if (animator == null) {
			animator = null;
		}
		animator.targetView = targetView;
		// The resource name is picked by host setting from the two given keys.
		animator.resourceName = ResourceConfig2.pickByHostSetting("tiktok_live_interaction_resource", "tiktok_live_interaction_normal_1");
		animator.fileName = "interact_request_enhanced.webp";
		animator.autoPlay = true;
		animator.style = style;
		animator.hasBorder = true;
		animator.animationHandler = handler;
		// start is called last, so it sees every field set above.
		animator.start();
	}

	public InteractRequestAnimationListener(GiftIconView rippleView, AvatarImageView4 avatarView, ToolbarCoHostBehavior coHostBehavior, MatchTipAnimationHandler callback, MatchScene scene) {
		super();
		this.rippleView = rippleView;
		this.avatarView = avatarView;
		this.coHostBehavior = coHostBehavior;
		this.callback = callback;
		this.scene = scene;
	}
}
