/*
 * Implements the player-control interface with empty bodies everywhere except onConfigChanged,
 * which hands the key, id and stored PlaybookDetailHandler to a ConfigChangeSuccessAction.
 */
package app.ui;

/**
 * Forwards config change events to a PlaybookDetailHandler; all other callbacks are ignored.
 */
public final class PlaybookEventForwarder implements PlaybookPlayerControl {

    public final PlaybookDetailHandler delegate;

    public PlaybookEventForwarder(PlaybookDetailHandler handler) {
        this.delegate = handler;
    }

    @Override
    public void start() {
        // No-op.
    }

    @Override
    public void pause() {
        // No-op.
    }

    @Override
    public void stop() {
        // No-op.
    }

    @Override
    public void setVolume(int volume, long id) {
        // No-op.
    }

    @Override
    public void setPosition(long position) {
        // No-op.
    }

    @Override
    public void setSpeed(int speed, long id) {
        // No-op.
    }

    @Override
    public void release() {
        // No-op.
    }

    @Override
    public void onConfigChanged(long id, String key, boolean value) {
        // The action is not run here but passed to runOnLinkMicThread; its constructor takes key
        // before id, the reverse of this method's parameters.
        ThreadKt.runOnLinkMicThread(new ConfigChangeSuccessAction(key, id, this.delegate));
    }

    @Override
    public void onPreview(String key, long id) {
        // No-op.
    }
}
