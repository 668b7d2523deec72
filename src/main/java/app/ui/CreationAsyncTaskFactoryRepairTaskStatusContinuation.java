/*
 * Keeps repairTaskStatus of a CreationAsyncTaskFactory paused at its one suspension point;
 * resuming stores the value, flags the label and re-enters the factory method with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskFactory", f = "CreationAsyncTaskFactory.kt", l = 125, m = "repairTaskStatus")
public final class CreationAsyncTaskFactoryRepairTaskStatusContinuation extends ContinuationImpl {
    /**
     * One untyped slot kept across the pause; the resumed call must cast it back.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final CreationAsyncTaskFactory this$0;

    public CreationAsyncTaskFactoryRepairTaskStatusContinuation(CreationAsyncTaskFactory creationAsyncTaskFactory, Continuation<? super CreationAsyncTaskFactoryRepairTaskStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskFactory;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskFactory@88c4.repairTaskStatus$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so after a resume the method has only the factory and this
        // object to go on.
        Object objRepairTaskStatus = this.this$0.repairTaskStatus(null, this);
        TraceLogger.end("CreationAsyncTaskFactory@88c4.repairTaskStatus$1");
        return objRepairTaskStatus;
    }
}
