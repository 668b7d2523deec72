/*
 * Re-enters a suspended getEntitiesJsonByCreationId call on its manager. The delivered value is
 * stored, label is flagged as a resume, and the method is called again with this continuation,
 * whose fields carry its progress past the one recorded suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = 256, m = "getEntitiesJsonByCreationId")
public final class GetEntitiesJsonByCreationIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreationAsyncTaskManagerImpl this$0;

    /**
     * completion is the caller's continuation, handed to the base class so the final result
     * reaches it. $receiver fixes which manager instance is re-entered.
     */
    public GetEntitiesJsonByCreationIdContinuation(CreationAsyncTaskManagerImpl $receiver, Continuation<? super GetEntitiesJsonByCreationIdContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = $receiver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getEntitiesJsonByCreationId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The id argument is null, so the resumed call has to take what it needs from this object
        // rather than from that argument.
        Object entitiesJsonByCreationId = this.this$0.getEntitiesJsonByCreationId(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getEntitiesJsonByCreationId$1");
        return entitiesJsonByCreationId;
    }
}
