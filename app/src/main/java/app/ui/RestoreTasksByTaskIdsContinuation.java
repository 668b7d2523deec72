/*
 * Resumes a suspended restoreTasksByTaskIds call, which the metadata records with four suspension
 * points. On each resume the delivered value goes into result, label gets its sign bit, and the
 * method runs again with this continuation, whose two object slots can hold values across those
 * steps.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {89,
        90, 91, 92}, m = "restoreTasksByTaskIds")
public final class RestoreTasksByTaskIdsContinuation extends ContinuationImpl {
    // Object slot, together with L$1. Neither is written in this class, so the re-entered method
    // owns their contents.
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public RestoreTasksByTaskIdsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super RestoreTasksByTaskIdsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.restoreTasksByTaskIds$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null. The returned value, or the suspended marker, goes back to the
        // resumer as is.
        Object restoreTasksByTaskIds = this.this$0.restoreTasksByTaskIds(null, null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.restoreTasksByTaskIds$1");
        return restoreTasksByTaskIds;
    }
}
