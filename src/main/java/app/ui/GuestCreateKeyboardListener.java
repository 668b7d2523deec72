/*
 * Adjusts the guest create dialog when the keyboard state changes. Expansion sets its weights to
 * 0.1/0.9 and publishes TRUE under AigcKeyBoardChangeStatus on the dialog's data channel. The
 * visible state sets 0.3/0.7 and publishes FALSE. The hidden callback is empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcKeyBoardChangeStatus;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperGuestCreateDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestCreateKeyboardListener implements KeyboardStateListener {
	public final AigcWallpaperGuestCreateDialog dialog;

	public GuestCreateKeyboardListener(AigcWallpaperGuestCreateDialog aigcWallpaperGuestCreateDialog) {
		this.dialog = aigcWallpaperGuestCreateDialog;
	}

	@Override
	public final void onExpanded() {
		this.dialog.setWeights(0.1f, 0.9f);
		DataChannel dataChannel = this.dialog.dataChannel;
		// With no data channel only the layout weights change, and no status reaches other
		// listeners.
		if (dataChannel != null) {
			dataChannel.put(AigcKeyBoardChangeStatus.class, Boolean.TRUE);
		}
	}

	@Override
	public final void onVisible() {
		this.dialog.setWeights(0.3f, 0.7f);
		DataChannel dataChannel = this.dialog.dataChannel;
		if (dataChannel != null) {
			dataChannel.put(AigcKeyBoardChangeStatus.class, Boolean.FALSE);
		}
	}

	@Override
	public final void onHidden() {
	}
}
