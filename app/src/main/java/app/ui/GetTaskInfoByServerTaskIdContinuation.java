/*
 * Resumes a suspended getTaskInfoByServerTaskId call. Each resume saves the delivered value, marks
 * label as a resume, and calls the method again with this object, which carries its state across
 * the one recorded suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 230, m = "getTaskInfoByServerTaskId")
public final class GetTaskInfoByServerTaskIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    /**
     * The base class keeps completion and hands it the final outcome. this$0 is final, so a
     * continuation always resumes the same manager.
     */
    public GetTaskInfoByServerTaskIdContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTaskInfoByServerTaskIdContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByServerTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // No server id is passed on resume. The value returned goes unchanged to whoever resumed
        // this continuation.
        Object taskInfoByServerTaskId = this.this$0.getTaskInfoByServerTaskId(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByServerTaskId$1");
        return taskInfoByServerTaskId;
    }
}
