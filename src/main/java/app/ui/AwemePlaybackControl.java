/*
 * Adapts a cell player controller and one Aweme item to the play/pause sticker player contract.
 * Each call does nothing when the controller is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemePlaybackControl implements StickerPlayer {
    public final Aweme aweme;
    public final CellPlayerController player;

    public AwemePlaybackControl(CellPlayerController cellPlayerController, Aweme aweme) {
        this.player = cellPlayerController;
        this.aweme = aweme;
    }

    @Override // app.ui.StickerPlayer
    public final void play() {
        CellPlayerController cellPlayerController = this.player;
        if (cellPlayerController != null) {
            boolean z = false;
            // Starts playback of the held item with both boolean options false.
            cellPlayerController.startPlayback(this.aweme, false, z);
        }
    }

    @Override // app.ui.StickerPlayer
    public final void pause() {
        CellPlayerController cellPlayerController = this.player;
        if (cellPlayerController != null) {
            // Pausing goes through setPaused(true), while play uses the separate start call rather
            // than setPaused(false).
            cellPlayerController.setPaused(true);
        }
    }
}
