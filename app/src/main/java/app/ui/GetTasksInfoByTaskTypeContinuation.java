/*
 * Resumes a suspended getTasksInfoByTaskType call. Each resume stores the delivered value in
 * result, sets label's sign bit, and re-enters the method with this continuation so it can carry
 * on from the step it reached before suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 282, m = "getTasksInfoByTaskType")
public final class GetTasksInfoByTaskTypeContinuation extends ContinuationImpl {
    public int label;
    /**
     * Holds the value or failure delivered on resume. It is written before re-entry, so the
     * resumed method sees the new outcome.
     */
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTasksInfoByTaskTypeContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTasksInfoByTaskTypeContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskType$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The type argument is null, and the result passes straight back to the resumer.
        Object tasksInfoByTaskType = this.this$0.getTasksInfoByTaskType(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskType$1");
        return tasksInfoByTaskType;
    }
}
