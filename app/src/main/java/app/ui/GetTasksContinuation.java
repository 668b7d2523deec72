/*
 * Resumes a suspended getTasks call. The delivered value is saved, label is flagged as a resume,
 * and getTasks is called again with this continuation, whose two object slots can hold values
 * between the call and its one recorded suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 456, m = "getTasks")
public final class GetTasksContinuation extends ContinuationImpl {
    /**
     * Object slot, together with L$1. Both are public and unassigned here, so they are filled by
     * the re-entered getTasks.
     */
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTasksContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTasksContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTasks$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument means getTasks gets its inputs back from this object on resume.
        Object tasks = this.this$0.getTasks(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTasks$1");
        return tasks;
    }
}
