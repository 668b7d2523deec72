/*
 * Deferred log-message builder for the start of a policy compute step: on invoke it writes the
 * start time, the task node's key and the name of the current thread.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpPolicyStartLogLambda extends Lambda implements Function0 {
    public final LongRef startTime;
    public final NodeLayoutTask task;

    public FcpPolicyStartLogLambda(LongRef longRef, NodeLayoutTask nodeLayoutTask) {
        super(0);
        this.startTime = longRef;
        this.task = nodeLayoutTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("timing: ");
        // startTime is a mutable holder, so its value is read when invoke runs.
        builder.append(this.startTime.element);
        builder.append(" --- ");
        ComponentNode2 node = this.task.node;
        // A task may have no node; the key is then appended as null.
        builder.append(node != null ? node.nodeKey : null);
        builder.append(" --- FcpPolicyTask#compute start --- ");
        builder.append(ViewUtils2.currentThread().getName());
        return StringBuilderPool.release(builder);
    }
}
