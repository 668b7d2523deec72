/*
 * Adjusts the anchor create dialog when the keyboard state changes. On expansion it sets the
 * dialog's two weights to 0.1/0.9 and publishes TRUE under AigcKeyBoardChangeStatus on the
 * dialog's data channel. On the visible state it sets 0.3/0.7 and publishes FALSE. The hidden
 * state does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AigcKeyBoardChangeStatus;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorCreateDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AnchorCreateKeyboardListener implements KeyboardStateListener {
	public final AigcWallpaperAnchorCreateDialog dialog;

	public AnchorCreateKeyboardListener(AigcWallpaperAnchorCreateDialog aigcWallpaperAnchorCreateDialog) {
		this.dialog = aigcWallpaperAnchorCreateDialog;
	}

	@Override
	public final void onExpanded() {
		this.dialog.setWeights(0.1f, 0.9f);
		DataChannel dataChannel = this.dialog.dataChannel;
		// With no data channel the weights still change, but no keyboard status is published.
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
