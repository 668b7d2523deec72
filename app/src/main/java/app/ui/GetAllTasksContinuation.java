/*
 * Resumes a suspended getAllTasks call. invokeSuspend keeps the delivered value in result, marks
 * label, then calls getAllTasks again with only this continuation, so all progress lives in these
 * fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The metadata names a single resume point, so one suspension is recorded for getAllTasks.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 296, m = "getAllTasks")
public final class GetAllTasksContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public GetAllTasksContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetAllTasksContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getAllTasks$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return is either the finished value or the coroutine library's suspended marker, and
        // it is passed straight back to the caller.
        Object allTasks = this.this$0.getAllTasks(this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getAllTasks$1");
        return allTasks;
    }
}
