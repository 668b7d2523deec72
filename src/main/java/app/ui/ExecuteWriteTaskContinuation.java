/*
 * Holds the resumption state for BulletinTaskManager.executeWriteTask. On resumption it records
 * the value, marks the label and re-enters that method with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.bulletin.db.internal.task.BulletinTaskManager", f = "BulletinTaskManager.kt", l = {42}, m = "executeWriteTask")
public final class ExecuteWriteTaskContinuation<T> extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BulletinTaskManager manager;

    public ExecuteWriteTaskContinuation(BulletinTaskManager bulletinTaskManager, Continuation<? super ExecuteWriteTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = bulletinTaskManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("BulletinTaskManager@936c.executeWriteTask$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the state number in the low
        // bits intact, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument; this object goes first.
        Object execute = this.manager.executeWriteTask(this, null);
        TraceLogger.method_end("BulletinTaskManager@936c.executeWriteTask$1");
        return execute;
    }
}
