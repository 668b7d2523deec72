/*
 * Forwards a retry trigger to the panel view model's SongViewCallback, and does nothing when no
 * callback is set.
 */
package app.ui;

public final class LyricsRetryListener implements OnRetryClickListener {
    public final MemeSongPanel panel;

    public LyricsRetryListener(MemeSongPanel memeSongPanel) {
        this.panel = memeSongPanel;
    }

    @Override
    public final void onTrigger() {
        // The listener is read at each trigger, so a callback attached later still receives
        // retries.
        SongViewCallback songViewCallback = this.panel.getViewModel().listener;
        if (songViewCallback != null) {
            songViewCallback.onRetryRequested();
        }
    }
}
