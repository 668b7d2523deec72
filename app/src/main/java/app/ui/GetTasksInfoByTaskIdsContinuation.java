/*
 * Resumes a suspended getTasksInfoByTaskIds call. invokeSuspend records the incoming value, flags
 * label as a resume, and calls the method again with this continuation, which carries its state
 * across the single recorded suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 243, m = "getTasksInfoByTaskIds")
public final class GetTasksInfoByTaskIdsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A final reference to the manager whose getTasksInfoByTaskIds is re-entered. It is fixed when
     * the constructor runs.
     */
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTasksInfoByTaskIdsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTasksInfoByTaskIdsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskIds$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the id list. Any exception from the resumed call propagates out of
        // invokeSuspend.
        Object tasksInfoByTaskIds = this.this$0.getTasksInfoByTaskIds(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTasksInfoByTaskIds$1");
        return tasksInfoByTaskIds;
    }
}
