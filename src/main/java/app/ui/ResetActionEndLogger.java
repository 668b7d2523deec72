/*
 * Function0 that builds a timing log line for the end of a reset action on a node, giving the node
 * key and the duration as timestamp minus startTime; for example, 900 and 850 give 50.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResetActionEndLogger extends BaseLambda implements Function0<Object> {
    public final long timestamp;
    public final ComponentNode2 node;
    public final long startTime;

    public ResetActionEndLogger(long timestamp, ComponentNode2 node, long startTime) {
        super(0);
        this.timestamp = timestamp;
        this.node = node;
        this.startTime = startTime;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.timestamp).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteResetAction end, duration: ").append(this.timestamp - this.startTime));
    }
}
