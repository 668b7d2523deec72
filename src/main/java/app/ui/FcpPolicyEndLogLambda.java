/*
 * Deferred log-message builder for the end of a policy compute step: on invoke it reports the
 * captured end time, the task node's key, the elapsed duration and the name of the current thread.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpPolicyEndLogLambda extends Lambda implements Function0 {
    public final long endTime;
    public final NodeLayoutTask task;
    public final LongRef startTime;

    /**
     * startTime is a shared mutable holder read only at invoke time, so the duration uses whatever
     * value it carries then.
     */
    public FcpPolicyEndLogLambda(long endTime, NodeLayoutTask nodeLayoutTask, LongRef longRef) {
        super(0);
        this.endTime = endTime;
        this.task = nodeLayoutTask;
        this.startTime = longRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("timing: ");
        builder.append(this.endTime);
        builder.append(" --- ");
        ComponentNode2 node = this.task.node;
        // A task may have no node; the key is then appended as null.
        builder.append(node != null ? node.nodeKey : null);
        builder.append(" --- FcpPolicyTask#compute end, duration: ");
        // Duration is endTime minus startTime.element; for example 1500 minus 1200 gives 300, in
        // the same units as the captured times.
        builder.append(this.endTime - this.startTime.element);
        builder.append(" --- ");
        // Thread name is taken when invoke runs, which may differ from the thread that finished
        // the work.
        builder.append(ViewUtils2.currentThread().getName());
        return StringBuilderPool.release(builder);
    }
}
