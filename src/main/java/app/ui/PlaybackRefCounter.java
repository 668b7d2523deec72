/*
 * Reference counter that keeps the accept-all filter installed on the interaction service's
 * playback controller while at least one holder is active. When the last holder releases, it
 * restores the filter that was there before.
 */
package app.ui;

public final class PlaybackRefCounter {
    public FrameFilter playbackFilter;
    public int refCount;
    public final AcceptAllFilter acceptAll = new AcceptAllFilter();

    // On the first acquire, remembers the current filter and installs the accept-all one
    public static void acquire(PlaybackRefCounter counter) {
        AcceptAllFilter acceptAllFilter = counter.acceptAll;
        if (counter.refCount == 0) {
            PlaybackController playbackController = InteractionServices.getInteractionService();
            counter.playbackFilter = playbackController != null ? playbackController.getFilter() : null;
            PlaybackController playbackController2 = InteractionServices.getInteractionService();
            if (playbackController2 != null) {
                playbackController2.setFilter(acceptAllFilter);
            }
        }
        counter.refCount++;
    }

    /**
     * Each release must pair with an earlier acquire, and only the drop to exactly zero restores
     * the saved filter. For example, acquire, acquire, release leaves the count at 1 with
     * accept-all still set.
     */
    public final void release() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            PlaybackController playbackController = InteractionServices.getInteractionService();
            if (playbackController != null) {
                playbackController.setFilter(this.playbackFilter);
            }
            // Clears the saved reference so a later first acquire reads the controller afresh.
            this.playbackFilter = null;
        }
    }
}
