/*
 * Player state callback that ignores every state except the end of playback. Both completion and
 * errors call onPlayEnded on the wrapped AutoPlayNextTask, which is held as a CardEventListener.
 */
package app.ui;

public final class PlayerEventAdapter4 implements PlayerStateCallback {
    public final CardEventListener playerController;

    @Override // app.ui.PlayerStateCallback
    public final void onBuffering(boolean z) {
    }

    @Override // app.ui.PlayerStateCallback
    public final void onLoading() {
    }

    @Override // app.ui.PlayerStateCallback
    public final void onPause() {
    }

    @Override // app.ui.PlayerStateCallback
    public final void onPlaying() {
    }

    @Override // app.ui.PlayerStateCallback
    public final void onPrepared() {
    }

    @Override // app.ui.PlayerStateCallback
    public final void onReleased() {
    }

    /**
     * The task is stored under its CardEventListener type, so only onPlayEnded is reachable
     * through the field.
     */
    public PlayerEventAdapter4(AutoPlayNextTask autoPlayNextTask) {
        this.playerController = autoPlayNextTask;
    }

    @Override // app.ui.PlayerStateCallback
    public final void onPlayCompleted() {
        this.playerController.onPlayEnded();
    }

    @Override // app.ui.PlayerStateCallback
    public final void onPlayError() {
        // An error triggers the same onPlayEnded call as a normal completion.
        this.playerController.onPlayEnded();
    }
}
