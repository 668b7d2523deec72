/*
 * Resumes a suspended getTasksInfoByCreationIds call. On each resume the delivered value goes into
 * result, label receives its sign bit, and the method is re-entered with this continuation, which
 * is the only link between the earlier step and this one.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 286, m = "getTasksInfoByCreationIds")
public final class GetTasksInfoByCreationIdsContinuation extends ContinuationImpl {
    /**
     * label starts at zero. Only the sign bit is changed here, and any other bits are set by the
     * re-entered method.
     */
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTasksInfoByCreationIdsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTasksInfoByCreationIdsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTasksInfoByCreationIds$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The id list is null on re-entry. The call's result, or the suspended marker, is returned
        // to the resumer unchanged.
        Object tasksInfoByCreationIds = this.this$0.getTasksInfoByCreationIds(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTasksInfoByCreationIds$1");
        return tasksInfoByCreationIds;
    }
}
