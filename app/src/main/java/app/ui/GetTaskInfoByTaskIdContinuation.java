/*
 * Resumes a suspended getTaskInfoByTaskId call on a CreationAsyncTaskManagerImpl. invokeSuspend
 * stores the delivered value, flags label with its sign bit, and re-enters the method with only
 * this continuation, which holds the state from before the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 224, m = "getTaskInfoByTaskId")
public final class GetTaskInfoByTaskIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTaskInfoByTaskIdContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTaskInfoByTaskIdContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByTaskId$1");
        this.result = obj;
        // OR-ing in the sign bit keeps the step bits intact. For example, step 1 becomes
        // 0x80000001, and clearing the top bit gives back 1.
        this.label |= Integer.MIN_VALUE;
        // The id argument is null, so state comes from this object.
        Object taskInfoByTaskId = this.this$0.getTaskInfoByTaskId(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByTaskId$1");
        return taskInfoByTaskId;
    }
}
