/*
 * Builds a deferred log line with the current time and the runtime simple class name of each host
 * that needs the fcp compete step.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpNodesLogLambda extends Lambda implements Function0 {
    public final List<AssemHost> nodes;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The time is read inside invoke, so it records when the message is built, not when the
        // lambda was created.
        StringBuilder sb = new StringBuilder();
        sb.append("timing: ");
        sb.append(System.currentTimeMillis());
        sb.append(" --- fcp nodes: ");
        String nodeNames = "";
        // Each pass puts ", " before the next name, so hosts A and B give ", A, B" with a leading
        // separator, and an empty list leaves the names part empty.
        for (AssemHost assemHost : this.nodes) {
            StringBuilder builder = StringBuilderPool.acquire();
            builder.append(nodeNames);
            builder.append(", ");
            builder.append(assemHost.getClass().getSimpleName());
            nodeNames = StringBuilderPool.release(builder);
        }
        sb.append(nodeNames);
        sb.append(" will need fcp compete to modify active!");
        return sb.toString();
    }

    public FcpNodesLogLambda(List<? extends AssemHost> list) {
        super(0);
        this.nodes = (List<AssemHost>) list;
    }
}
