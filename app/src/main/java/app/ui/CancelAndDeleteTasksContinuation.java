/*
 * Resumes a suspended cancelAndDeleteTasks call on a CreationAsyncTaskManagerImpl. Each resume
 * stores the delivered value, flags label, and re-enters that method with this object as its
 * continuation, so the state carried between its four recorded suspension points lives in these
 * fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {402,
        413, 426, 427}, m = "cancelAndDeleteTasks")
public final class CancelAndDeleteTasksContinuation extends ContinuationImpl {
    // Object slots, together with L$1 and L$2. They are public and never written here, so anything
    // they hold is set by the re-entered method.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public CancelAndDeleteTasksContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super CancelAndDeleteTasksContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.cancelAndDeleteTasks$1");
        this.result = obj;
        // Setting the sign bit marks this entry as a resume rather than a fresh call, and the
        // lower bits keep the step already reached.
        this.label |= Integer.MIN_VALUE;
        Object cancelAndDeleteTasks = this.this$0.cancelAndDeleteTasks(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.cancelAndDeleteTasks$1");
        return cancelAndDeleteTasks;
    }
}
