/*
 * Holds the resumption state for BulletinTaskManager.executeReadTask. When resumed, it stores the
 * incoming value, flags its label and calls that method again, passing itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.bulletin.db.internal.task.BulletinTaskManager", f = "BulletinTaskManager.kt", l = {74}, m = "executeReadTask")
public final class ExecuteReadTaskContinuation<T> extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BulletinTaskManager manager;

    public ExecuteReadTaskContinuation(BulletinTaskManager bulletinTaskManager, Continuation<? super ExecuteReadTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = bulletinTaskManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("BulletinTaskManager@936c.executeReadTask$1");
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001 and its
        // lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Passes null and false for the other arguments; this object goes first.
        Object execute = this.manager.executeReadTask(this, null, false);
        TraceLogger.method_end("BulletinTaskManager@936c.executeReadTask$1");
        return execute;
    }
}
