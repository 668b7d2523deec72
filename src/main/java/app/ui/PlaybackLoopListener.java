/*
 * Loops preview playback by restarting the session each time a progress callback reports a
 * position near the controller's lastSeekTime.
 */
package app.ui;

public final class PlaybackLoopListener implements PlayerProgressCallback {
    public final StickerPreviewController holder;
    public final PlayerSession session;

    @Override
    public final void onPlaybackProgress(int progress, long timestamp) {
        // Restart playback once the position comes within 99000 of lastSeekTime
        if (timestamp + 99000 >= this.holder.lastSeekTime) {
            // The calls run in the order stop, prepare, play. For example, with lastSeekTime
            // 500000 and timestamp 401000, 401000 + 99000 gives 500000 ≥ 500000, so playback
            // restarts.
            this.session.getPlaybackController().stop();
            this.session.getPlaybackController().prepare();
            this.session.getPlaybackController().play();
        }
    }

    public PlaybackLoopListener(PlayerSession session, StickerPreviewController controller) {
        this.holder = controller;
        this.session = session;
    }
}
