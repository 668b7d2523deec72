/*
 * When rendering ends, logs a "show" event with the protocol's strategy and the container's
 * current view status, then stores the render end time in the container's global params.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol;

public final class RenderEndHandler implements RenderEndCallback {
    public final MuralInnerView container;
    
    public RenderEndHandler(final MuralInnerView container) {
        this.container = container;
    }
    
    @Override
    public final void onRenderEnd() {
        final MuralProtocol protocol = this.container.getProtocol();
        String strategy;
        // Falls back to "default" when there is no protocol or the protocol has no strategy.
        if (protocol == null || (strategy = protocol.strategy) == null) {
            strategy = "default";
        }
        ComponentLogger4.logEvent(strategy, "show", this.container.getViewStatusManager().currentStatus);
        // Only the first render end time is recorded
        if (!this.container.getGlobalParams_2().containsKey("render_end_time")) {
            this.container.getGlobalParams_2().put("render_end_time", System.currentTimeMillis());
        }
    }
}
