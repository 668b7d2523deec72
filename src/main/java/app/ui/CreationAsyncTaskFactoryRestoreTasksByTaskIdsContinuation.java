/*
 * Carries restoreTasksByTaskIds of a CreationAsyncTaskFactory across three suspension points, two
 * of them on the same source line. Resuming stores the value, flags the label and calls the
 * factory method with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskFactory", f = "CreationAsyncTaskFactory.kt", l = {90, 90, 91}, m = "restoreTasksByTaskIds")
public final class CreationAsyncTaskFactoryRestoreTasksByTaskIdsContinuation extends ContinuationImpl {
    // Untyped slot kept across the pauses, unlike the TaskHandle slot of the single-id variant.
    public Object L$0;
    public Object result;
    public int label;
    public final CreationAsyncTaskFactory this$0;

    public CreationAsyncTaskFactoryRestoreTasksByTaskIdsContinuation(CreationAsyncTaskFactory creationAsyncTaskFactory, Continuation<? super CreationAsyncTaskFactoryRestoreTasksByTaskIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskFactory;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskFactory@88c4.restoreTasksByTaskIds$1");
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the call takes any saved state from this object.
        Object objRestoreTasksByTaskIds = this.this$0.restoreTasksByTaskIds(null, this);
        TraceLogger.end("CreationAsyncTaskFactory@88c4.restoreTasksByTaskIds$1");
        return objRestoreTasksByTaskIds;
    }
}
