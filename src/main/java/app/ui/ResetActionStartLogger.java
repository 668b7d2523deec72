/*
 * Function0 that builds a timing log line for the start of a reset action, giving the timestamp,
 * the node key and the name of the thread that calls invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResetActionStartLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final ComponentNode2 node;

    public ResetActionStartLogger(long timestamp, ComponentNode2 node) {
        super(0);
        this.timestamp = timestamp;
        this.node = node;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteResetAction start --- ").append(ViewUtils5.currentThread().getName()));
    }
}
