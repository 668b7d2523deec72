/*
 * A listener list that is itself a MediaMonitor, passing each render update on to every non-null
 * monitor it holds.
 */
package app.ui;

public final class RenderListenerList extends ListenerList2<MediaMonitor> implements MediaMonitor {
    @Override
    public final void onRenderUpdate(PlayerMessage renderInfo) {
        dispatchAll(new ForwardingConsumer(renderInfo));
    }
}
