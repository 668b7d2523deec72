/*
 * Deferred log-message builder for the result of a policy compute step: on invoke it writes the
 * start time, the task node's key and the captured selection.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpPolicyResultLogLambda extends Lambda implements Function0 {
    public final LongRef startTime;
    public final NodeLayoutTask task;
    public final ComponentSelection selection;

    public FcpPolicyResultLogLambda(LongRef longRef, NodeLayoutTask nodeLayoutTask, ComponentSelection componentSelection) {
        super(0);
        this.startTime = longRef;
        this.task = nodeLayoutTask;
        this.selection = componentSelection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("timing: ");
        // The line is stamped with the start time rather than the logging time, the same stamp the
        // start message uses.
        builder.append(this.startTime.element);
        builder.append(" --- ");
        ComponentNode2 node = this.task.node;
        // A task may have no node; the key is then appended as null.
        builder.append(node != null ? node.nodeKey : null);
        builder.append(" --- FcpPolicyTask#compute result: ");
        // The selection is appended through its string form.
        builder.append(this.selection);
        return StringBuilderPool.release(builder);
    }
}
