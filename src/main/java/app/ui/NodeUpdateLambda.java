/*
 * Two-argument callback that sets a protocol's active state against the held registry, then
 * forwards the same flag to the protocol's result handler when one exists.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeUpdateLambda extends Lambda implements Function2 {
    public final FcpNodeRegistry config;

    public NodeUpdateLambda(FcpNodeRegistry nodeConfig) {
        super(2);
        this.config = nodeConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object protocol, Object active) {
        ContentAssemProtocol contentAssemProtocol = (ContentAssemProtocol) protocol;
        // Unboxing throws NullPointerException if active is null.
        boolean booleanValue = (Boolean) active;
        // State is set before the handler is told, so the handler sees the updated state.
        contentAssemProtocol.setState(booleanValue, config);
        CellEventHandler handler = contentAssemProtocol.getProtocol().getResultHandler();
        if (handler != null) {
            handler.onResult(booleanValue);
            // Returns Unit.INSTANCE when a handler was notified and null otherwise.
            return Unit.INSTANCE;
        }
        return null;
    }
}
