/*
 * Resumes a suspended getTaskInfoByCreationIdAndName call. The delivered value is stored in
 * result, label is flagged with its sign bit, and the method runs again with this continuation.
 * That call receives two null arguments, so only this object's fields link the resume to the
 * earlier step.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 235, m = "getTaskInfoByCreationIdAndName")
public final class GetTaskInfoByCreationIdAndNameContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetTaskInfoByCreationIdAndNameContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetTaskInfoByCreationIdAndNameContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The same tag opens and closes the trace section, so begin and end pair around the single
        // re-entry.
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getTaskInfoByCreationIdAndName$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both lookup keys are null here, and the returned object is either the found info or the
        // suspended marker.
        Object taskInfoByCreationIdAndName = this.this$0.getTaskInfoByCreationIdAndName(null, null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getTaskInfoByCreationIdAndName$1");
        return taskInfoByCreationIdAndName;
    }
}
