/*
 * Touch listener for cell stickers that uses a tap to toggle the cell's player between playing and
 * paused, and never handles drags.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent;

public final class CellStickerTapHandler implements StickerTouchListener {

	public final CellStickerManagerComponent cellStickerManager;

	public CellStickerTapHandler(CellStickerManagerComponent cellStickerManager) {
		this.cellStickerManager = cellStickerManager;
	}

	@Override
	public final boolean onStickerClick(InteractStickerStruct interactStickerStruct) {
		CellStickerManager csm = cellStickerManager.getStickerManager();
		PlayerManager player = csm.player;
		// Returns true only after pausing; resuming with play, or finding no player, returns
		// false.
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
				return true;
			}
			player.play();
		}
		return false;
	}

	@Override
	public final boolean onStickerDrag(
		InteractStickerStruct interactStickerStruct,
		PointF pointF
	) {
		// Drags are never claimed by this handler.
		return false;
	}
}
