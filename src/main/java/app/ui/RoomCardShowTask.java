/*
 * Reacts to an avatar image animation on a voice chat toolbar button. When the image is ready it
 * publishes this user's id and a suppress flag on the button's data channel, starts a repeating
 * 60-second timer and logs the card show. fadeOut() hides the badge and gift icon, shows the
 * button icon, runs a 200 ms fade of both avatar views and publishes the suppress flag as false.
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

public final class RoomCardShowTask extends AnimationListenerBase2 {
	public final VoiceChatToolbarButton roomState;
	public final AvatarView6 badgeView;
	public final AvatarView6 avatarView;
	public final GiftIconView giftIconView;
	public final User user;

	@Override
	public final void fadeOut() {
		ViewVisibility4.setVisibility(4, this.badgeView);
		ViewVisibility4.setVisibility(4, this.giftIconView);
		this.roomState.setIconVisible(true);
		// One pass from 1.0 to 0.0 over 200 ms; the update listener receives both avatar views and
		// the button.
		ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
		AvatarView6 avatarView6 = this.avatarView;
		AvatarView6 avatarView62 = this.badgeView;
		VoiceChatToolbarButton voiceChatToolbarButton = this.roomState;
		ofFloat.setRepeatCount(0);
		ofFloat.setDuration(200L);
		ofFloat.addUpdateListener(new AUListenerS144S0300000_13(avatarView6, avatarView62, voiceChatToolbarButton, 5));
		ofFloat.addListener(new ALAdapterS2S0200000_3(avatarView6, avatarView62, 9));
		ofFloat.start();
		DataChannel dataChannel = this.roomState.dataChannel;
		// A null channel skips the publish; the same check guards each channel write.
		if (dataChannel != null) {
			dataChannel.SS0(ReserveSuppressKey.class, Boolean.FALSE);
		}
	}

	@Override
	public final void onImageReady(Animatable animatable) {
		System.currentTimeMillis();
		DataChannel dataChannel = this.roomState.dataChannel;
		if (dataChannel != null) {
			// The id comes straight from the constructor's user; nothing is stored on the button.
			dataChannel.SS0(ShowingUserIdKey.class, this.user.getIdStr());
		}
		DataChannel dataChannel2 = this.roomState.dataChannel;
		if (dataChannel2 != null) {
			dataChannel2.SS0(ReserveSuppressKey.class, Boolean.TRUE);
		}
		VoiceChatToolbarButton voiceChatToolbarButton = this.roomState;
		// Emits every 60 seconds, subscribed on the IO scheduler and observed on the main
		// scheduler; the disposable is kept in iconHolder.
		voiceChatToolbarButton.iconHolder = (Disposable2) Observable4.interval(60L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new AfS166S0100000_13(voiceChatToolbarButton, 175));
		// The last argument is true only when the follow status equals 2.
		UserCardLogger.logShow(this.user.getIdStr(), false, (int) this.user.getFollowInfo().getFollowStatus() == 2);
	}

	public RoomCardShowTask(VoiceChatToolbarButton voiceChatToolbarButton, User user, AvatarView6 avatarView6, GiftIconView giftIcon, AvatarView6 giftAnimIcon) {
		// Argument names differ from fields: the third argument becomes badgeView and the fifth
		// becomes avatarView.
		this.roomState = voiceChatToolbarButton;
		this.user = user;
		this.badgeView = avatarView6;
		this.giftIconView = giftIcon;
		this.avatarView = giftAnimIcon;
	}
}
