/*
 * Base adapter with empty bodies, so subclasses override only the player events they need;
 * onPrepared and onSeeked are final and cannot be overridden.
 */
package app.ui;

public abstract class PlayerEventAdapter6 implements PlayerEvents, PlayErrorListener {
    @Override // app.ui.PlayErrorListener
    public void onError(VideoPlayer4 player, int code, Exception exception) {
    }

    @Override // app.ui.PlayerEvents
    public void onPause(VideoPlayer4 player, int index) {
    }

    @Override
    public final void onPrepared(VideoPlayer4 player, int index) {
    }

    @Override
    public void onProgress(VideoPlayer4 player, long progress) {
    }

    @Override
    public final void onSeeked(VideoPlayer4 player, long seekPosition, boolean fromBuffer) {
    }
}
