/*
 * Forwards every photo-mode playback event to the card listener as onPlayEnded, whatever the event
 * code, position or duration.
 */
package app.ui;

public final class PlaybackCallbackAdapter extends PlaybackListenerBase {
    public final CardEventListener target;

    public PlaybackCallbackAdapter(SearchCardEventListener target) {
        this.target = target;
    }

    @Override
    public final void onPlayEvent(int event2, int position, int duration) {
        this.target.onPlayEnded();
    }
}
