/*
 * Reacts to frame-info callbacks from the editor by resuming the preview player. Two codes restart
 * playback from the player's start position, while a further set of codes only finishes a pending
 * seek. In both paths the pending seek is cancelled and cleared first, and if the user paused,
 * resumeOnReady is set instead of playing.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

public final class EditorListener implements FrameInfoListener {
    private final EditorPreviewHelper previewHelper;
    private final NlePreviewPlayer2 player;

    public EditorListener(NlePreviewPlayer2 player, EditorPreviewHelper previewHelper) {
        this.player = player;
        this.previewHelper = previewHelper;
    }

    @Override // app.ui.FrameInfoListener
    public final void onFrameInfo(int i, int i2, float f, String str) {
        // Codes 4098 and 4102 restart playback from the start position.
        if (i == 4098 || i == 4102) {
            this.player.cancelPendingSeek();
            this.player.seekPending = false;
            NlePreviewPlayer2 nlePreviewPlayer = this.player;
            // A user pause wins: playback is not restarted, only flagged to resume later.
            if (nlePreviewPlayer.pausedByUser) {
                nlePreviewPlayer.resumeOnReady = true;
                return;
            }
            // Pausing before the seek and playing after it makes the restart begin at
            // startPosition, and the playing flag is set to match.
            this.previewHelper.getEditor().pause();
            this.previewHelper.getEditor().seekTo((int) this.player.startPosition, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek);
            this.previewHelper.getEditor().play();
            this.player.playing = true;
            return;
        }
        NlePreviewPlayer2 nlePreviewPlayer2 = this.player;
        nlePreviewPlayer2.getClass();
        // Any other code, or a listed code while no seek is pending, is ignored.
        if ((i != 4101 && i != 4146 && i != 4097 && i != 4133 && i != 4099 && i != 4359) || !nlePreviewPlayer2.seekPending) {
            return;
        }
        nlePreviewPlayer2.cancelPendingSeek();
        nlePreviewPlayer2.seekPending = false;
        NlePreviewPlayer2 nlePreviewPlayer3 = this.player;
        if (nlePreviewPlayer3.pausedByUser) {
            nlePreviewPlayer3.resumeOnReady = true;
        } else {
            this.previewHelper.getEditor().play();
            this.player.playing = true;
        }
    }
}
