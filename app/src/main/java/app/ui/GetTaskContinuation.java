/*
 * Resumes a suspended getTask call on its manager. invokeSuspend records the delivered value, sets
 * label's sign bit to mark a resume, and re-enters getTask with this continuation as the carrier
 * of its progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 464, m = "getTask")
public final class GetTaskContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTaskContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTaskContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTask$1");
        // result must be set before the re-entry below, because that call reads the outcome of its
        // last suspension from this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null task argument is not used to locate anything on resume, and the answer returns
        // as is.
        Object task = this.this$0.getTask(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTask$1");
        return task;
    }
}
