/*
 * Bridges a sticker manager's play and pause requests to its event helper; when the helper is
 * null, both calls do nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerTemp;

public final class CellStickerCallback implements StickerPlayer {
    public final CellStickerManagerTemp stickerManager;

    @Override
    public final void play() {
        // The sticker info is read from the manager at call time, and both resume flags are passed
        // as false.
        CellStickerManagerTemp cellStickerManagerTemp = this.stickerManager;
        CellEventHelper cellEventHelper = cellStickerManagerTemp.eventHelper;
        if (cellEventHelper != null) {
            cellEventHelper.resumePlay(cellStickerManagerTemp.stickerInfo, false, false);
        }
    }

    @Override
    public final void pause() {
        CellEventHelper cellEventHelper = this.stickerManager.eventHelper;
        if (cellEventHelper != null) {
            cellEventHelper.pausePlay(true);
        }
    }

    public CellStickerCallback(CellStickerManagerTemp cellStickerManagerTemp) {
        this.stickerManager = cellStickerManagerTemp;
    }
}
