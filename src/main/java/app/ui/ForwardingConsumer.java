/*
 * Holds one render message and passes it to onRenderUpdate of each MediaMonitor it is applied to,
 * so a listener list can send that message to every monitor.
 */
package app.ui;

public final class ForwardingConsumer implements ValueConsumer<MediaMonitor> {
    public final PlayerMessage renderInfo;

    public ForwardingConsumer(PlayerMessage renderInfo) {
        this.renderInfo = renderInfo;
    }

    @Override
    public final void accept(MediaMonitor mediaMonitor) {
        mediaMonitor.onRenderUpdate(this.renderInfo);
    }
}
