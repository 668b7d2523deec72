/*
 * Lazy log-message supplier for a priority modify callback on an FcpPriorityContainer. It reads
 * the runtime's root node key when invoked, not when constructed.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

import kotlin.jvm.functions.Function0;

public final class PriorityModifyLogger extends LambdaBase implements Function0 {
    public final FcpPriorityContainer host;
    public final PriorityProtocol protocol;
    public final boolean avoidState;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("MakerRuntime notifyPriority modify callback => rootKey: ");
        ComponentNode2 rootNode = host.makerRuntime.getRootNode();
        // With no root node the key is null, and StringBuilder appends it as the text null.
        String rootKey = rootNode != null ? rootNode.nodeKey : null;
        // Example result: "MakerRuntime notifyPriority modify callback => rootKey: null,
        // componentKey: <priority key>, avoidState: true".
        return StringBuilderUtils.buildString(builder.append(rootKey)
                .append(", componentKey: ").append(protocol.getPriorityKey())
                .append(", avoidState: ").append(avoidState));
    }

    public PriorityModifyLogger(FcpPriorityContainer host, PriorityProtocol protocol, boolean avoidState) {
        super(0);
        this.host = host;
        this.protocol = protocol;
        this.avoidState = avoidState;
    }
}
