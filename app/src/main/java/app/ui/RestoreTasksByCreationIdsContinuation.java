/*
 * Resumes a suspended restoreTasksByCreationIds call, which the metadata records with two
 * suspension points. Each resume stores the delivered value, sets label's sign bit, and re-enters
 * the method with this continuation, whose object slot can carry a value from the first step to
 * the second.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {79,
        80}, m = "restoreTasksByCreationIds")
public final class RestoreTasksByCreationIdsContinuation extends ContinuationImpl {
    // Object slot that is public and unassigned here. Whatever must survive between the two steps
    // is stored in it by the re-entered method.
    public Object L$0;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public RestoreTasksByCreationIdsContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super RestoreTasksByCreationIdsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.restoreTasksByCreationIds$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so this object alone links the resume to the earlier step.
        Object restoreTasksByCreationIds = this.this$0.restoreTasksByCreationIds(null, null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.restoreTasksByCreationIds$1");
        return restoreTasksByCreationIds;
    }
}
