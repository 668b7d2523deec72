package app.ui;

import java.util.Iterator;

/**
 * Frame-event relay: forwards each frame event from the {@link #owner}
 * to {@link NleEditor#frameListeners}.
 */
public final class FrameEventRelayB implements FrameEventListener {

    public final NleEditor owner;

    public FrameEventRelayB(NleEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameInfo(int event, int pts, float duration, String payload) {
        // The listener list is read from the owner on each event; a listener that throws stops
        // delivery to the ones after it.
        Iterator<FrameInfoListener> iterator = owner.frameListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFrameInfo(event, pts, duration, payload);
        }
    }
}
