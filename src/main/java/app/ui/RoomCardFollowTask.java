/*
 * Reacts to an avatar image animation on a multi-guest toolbar. When the image is ready it records
 * the user and time on the shared behavior, publishes the user id and a suppress flag on the data
 * channel, starts a repeating 60-second timer and logs the card show. fadeOut() hides the badge
 * and gift icon, shows the toolbar icon, runs a 200 ms fade and publishes the suppress flag as
 * false.
 */
package app.ui;

import Y.ALAdapterS2S0200000_3;
import Y.AUListenerS144S0300000_13;
import Y.AfS166S0100000_13;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

public final class RoomCardFollowTask extends AnimationListenerBase2 {
	public final ToolbarMultiGuestBehavior roomState;
	public final AvatarView6 badgeView;
	public final AvatarView6 avatarView;
	public final GiftIconView giftIconView;
	public final User user;

	@Override
	public final void fadeOut() {
		ViewVisibility4.setVisibility(4, this.badgeView);
		ViewVisibility4.setVisibility(4, this.giftIconView);
		this.roomState.setIconVisible(true);
		// The value runs from 1.0 to 0.0 over 200 ms and plays once; the update listener gets both
		// avatar views and the behavior.
		ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
		AvatarView6 avatarView6 = this.avatarView;
		AvatarView6 avatarView62 = this.badgeView;
		ToolbarMultiGuestBehavior behavior = this.roomState;
		ofFloat.setRepeatCount(0);
		ofFloat.setDuration(200L);
		ofFloat.addUpdateListener(new AUListenerS144S0300000_13(avatarView6, avatarView62, behavior, 3));
		ofFloat.addListener(new ALAdapterS2S0200000_3(avatarView6, avatarView62, 6));
		ofFloat.start();
		DataChannel dataChannel = this.roomState.channel;
		// The channel may be null; each publish is skipped in that case.
		if (dataChannel != null) {
			dataChannel.SS0(ReserveSuppressKey.class, Boolean.FALSE);
		}
	}

	@Override
	public final void onImageReady(Animatable animatable) {
		this.roomState.lastClickTime = System.currentTimeMillis();
		this.roomState.anchorUser = this.user;
		DataChannel dataChannel = this.roomState.channel;
		if (dataChannel != null) {
			// The id is read back from anchorUser, which was just set to this user.
			dataChannel.SS0(ShowingUserIdKey.class, this.roomState.anchorUser.getIdStr());
		}
		DataChannel dataChannel2 = this.roomState.channel;
		if (dataChannel2 != null) {
			dataChannel2.SS0(ReserveSuppressKey.class, Boolean.TRUE);
		}
		ToolbarMultiGuestBehavior behavior = this.roomState;
		// Ticks every 60 seconds, subscribed on the IO scheduler and handled on the main
		// scheduler; the disposable is stored on the behavior.
		behavior.fansClubState = (Disposable2) Observable4.interval(60L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new AfS166S0100000_13(behavior, 146));
		// The last argument is true only when the follow status equals 2.
		UserCardLogger.logShow(this.user.getIdStr(), false, (int) this.user.getFollowInfo().getFollowStatus() == 2);
	}

	public RoomCardFollowTask(ToolbarMultiGuestBehavior behavior, User user, AvatarView6 avatarView6, GiftIconView giftIcon, AvatarView6 giftAnimIcon) {
		// Argument names differ from field names: the third argument is stored as badgeView and
		// the fifth as avatarView.
		this.roomState = behavior;
		this.user = user;
		this.badgeView = avatarView6;
		this.giftIconView = giftIcon;
		this.avatarView = giftAnimIcon;
	}
}
