/*
 * Frame of a suspended store. It saves an entity, a task and an untyped slot across suspension. On
 * resume invokeSuspend records the value and calls CreationAsyncTask.storeImpl again with this
 * frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * The annotation names the owning class, the source file and the store method.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask", f = "AbsTask.kt", l = {193, 195, 198, 201}, m = "store$suspendImpl")
public final class AbsTaskStoreContinuation<IN extends TaskInput, OUT extends AbsTaskOutput> extends SuspendContinuationImpl {
    public Object result;
    public final CreationAsyncTask<IN, OUT> task;
    public int label;
    // These three slots start as null, so reading one before the callee fills it gives null.
    public CreationAsyncTaskEntity entity = null;
    public CreationAsyncTask ownerTask = null;
    public Object savedLocal = null;

    public AbsTaskStoreContinuation(CreationAsyncTask<? super IN, ? extends OUT> creationAsyncTask, Continuation<? super AbsTaskStoreContinuation> continuation) {
        super((Continuation) continuation);
        // The double cast narrows the wildcard types to IN and OUT. It is unchecked because
        // generics are erased.
        this.task = (CreationAsyncTask<IN, OUT>) (CreationAsyncTask) creationAsyncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AbsTask@769c.store$1");
        // Saved before storeImpl runs so the callee can read the resumed value from this frame.
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= IntCompanionObject.MIN_VALUE;
        // The return, which may be a suspension marker, goes to the resumer unchanged.
        Object objStore = CreationAsyncTask.storeImpl(this.task, this);
        TraceSection.end("AbsTask@769c.store$1");
        return objStore;
    }
}
