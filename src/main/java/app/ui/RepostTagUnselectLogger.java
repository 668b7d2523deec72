/*
 * Lazy log-message supplier that reports the container runtime's root node key when the repost tag
 * is unselected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RepostTagUnselectLogger extends LambdaBase implements Function0 {
    public final FcpPriorityContainer host;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("RepostTag MakerRuntime unSelected => rootKey: ");
        ComponentNode2 rootNode = host.makerRuntime.getRootNode();
        // A missing root node gives a null key, appended as the text null.
        String rootKey = rootNode != null ? rootNode.nodeKey : null;
        // The key is read at invoke time, not when the supplier is created.
        return StringBuilderUtils.buildString(builder.append(rootKey));
    }

    public RepostTagUnselectLogger(FcpPriorityContainer host) {
        super(0);
        this.host = host;
    }
}
