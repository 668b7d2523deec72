/*
 * Playback callback that forwards timing-sync events to the presenter's syncLyricTiming; reset
 * events do nothing.
 */
package app.ui;

public final class LyricPlaybackListener implements ActionCallbacks {
    public final LyricStickerPresenter presenter;

    public LyricPlaybackListener(LyricStickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onReset() {
    }
    @Override
    public final void onSyncTiming() {
        presenter.syncLyricTiming();
    }
}
