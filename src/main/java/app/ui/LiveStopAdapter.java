/*
 * Adapts a LiveStopListener to PlayerHandler by forwarding onStop to it; the field keeps only the
 * LiveStopCallback interface.
 */
package app.ui;

public final class LiveStopAdapter implements PlayerHandler {
    public final LiveStopCallback listener;

    public LiveStopAdapter(LiveStopListener liveStopListener) {
        this.listener = liveStopListener;
    }

    @Override
    public final void onStop() {
        this.listener.onStop();
    }
}
