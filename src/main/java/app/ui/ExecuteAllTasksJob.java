/*
 * Holds the resume state for ActionQueue.executeAllTasks. On resume, invokeSuspend records the
 * value, flags the label and calls executeAllTasks again with this object, wrapped in trace
 * markers.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.history.AdWebHistoryActionQueue", f = "AdWebHistoryActionQueue.kt", l = {37}, m = "executeAllTasks")
public final class ExecuteAllTasksJob extends SuspendContinuationImpl {
    public final ActionQueue queue;
    public Object result;
    public int label;
    // Not read or written in this class. Any use is left to code outside it.
    public Object stepResult;

    public ExecuteAllTasksJob(ActionQueue adWebHistoryActionQueue, _03KS<? super ExecuteAllTasksJob> continuation) {
        super((_03KS) continuation);
        this.queue = adWebHistoryActionQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdWebHistoryActionQueue@330e.executeAllTasks$1");
        this.result = obj;
        // The sign bit flags a resume, so executeAllTasks reuses this object instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        // The return value is passed straight through, whether it is the suspension marker or a
        // final result.
        Object executeAllTasks = this.queue.executeAllTasks(this);
        TraceLogger.end("AdWebHistoryActionQueue@330e.executeAllTasks$1");
        return executeAllTasks;
    }
}
