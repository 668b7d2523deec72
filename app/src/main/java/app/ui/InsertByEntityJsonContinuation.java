/*
 * Resumes a suspended insertByEntityJSON call. invokeSuspend saves the delivered value, marks
 * label with its sign bit, and re-enters the method with this continuation, whose single object
 * slot can keep a value across the one recorded suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 275, m = "insertByEntityJSON")
public final class InsertByEntityJsonContinuation extends ContinuationImpl {
    /**
     * This object slot is public and never written here. The re-entered insertByEntityJSON is what
     * fills it.
     */
    public Object L$0;
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    public InsertByEntityJsonContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super InsertByEntityJsonContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.insertByEntityJSON$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The entity JSON argument is null on resume, so any input still needed comes from this
        // object.
        Object insertByEntityJSON = this.this$0.insertByEntityJSON(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.insertByEntityJSON$1");
        return insertByEntityJSON;
    }
}
