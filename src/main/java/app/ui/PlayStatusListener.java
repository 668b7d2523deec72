/*
 * Adapts player status events to a card listener, forwarding only events of type 7 as onPlayEnded.
 */
package app.ui;

public final class PlayStatusListener implements PlayStatusCallback {

    public final CardEventListener cardEventListener;

    public PlayStatusListener(SearchCardEventListener cardEventListener) {
        this.cardEventListener = cardEventListener;
    }

    @Override
    public final void onStatusChanged(PlayEvent playEvent) {
        // Every other event type is ignored.
        if (playEvent.type == 7) {
            this.cardEventListener.onPlayEnded();
        }
    }
}
