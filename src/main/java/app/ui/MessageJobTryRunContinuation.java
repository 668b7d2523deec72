/*
 * Continuation state for AbstractTask.tryRun and the type that doRun takes in the
 * SuspendableMessageJob classes; each resumption stores the result, marks label and calls the
 * task's tryRun with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.core.MessageJob",
        f = "MessageJob.kt",
        l = {34},
        m = "tryRun"
)
public final class MessageJobTryRunContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AbstractTask task;

    public MessageJobTryRunContinuation(AbstractTask abstractTask, _03KS<? super MessageJobTryRunContinuation> continuation) {
        super((_03KS) continuation);
        this.task = abstractTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageJob@6548.tryRun$1");
        this.result = obj;
        // Sets the sign bit; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object tryRun = this.task.tryRun(this);
        TraceLogger.end("MessageJob@6548.tryRun$1");
        return tryRun;
    }
}
