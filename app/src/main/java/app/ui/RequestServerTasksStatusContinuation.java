/*
 * Resumes a suspended requestServerTasksStatus call. Each resume records the delivered value,
 * flags label as a resume, and calls the method again with this continuation, which holds the
 * state from before its single recorded suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 800, m = "requestServerTasksStatus")
public final class RequestServerTasksStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    /**
     * completion goes to the base class, which passes the final outcome on to it. $receiver pins
     * which manager instance is resumed.
     */
    public RequestServerTasksStatusContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super RequestServerTasksStatusContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.requestServerTasksStatus$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the request input. What comes back, a status result or the suspended
        // marker, returns to the resumer.
        Object requestServerTasksStatus = this.this$0.requestServerTasksStatus(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.requestServerTasksStatus$1");
        return requestServerTasksStatus;
    }
}
