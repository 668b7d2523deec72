/*
 * Reports a failed restore from inside a coroutine body. It passes the captured task's error code
 * to the observer's restore callback and wraps the call in a begin/end trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoRestoreTaskHandler$onRestoreFail$3", f = "AILivePhotoRestoreTaskHandler.kt", l = {}, m = "invokeSuspend")
public final class AILivePhotoRestoreFailLambda extends SuspendLambda implements Function2 {
    public final CreationAsyncTaskInfo $task;
    public final TaskProgressObserver this$0;

    // Captures the observer and the task; the arity of 2 matches the two arguments that invoke
    // takes.
    public AILivePhotoRestoreFailLambda(TaskProgressObserver taskProgressObserver, CreationAsyncTaskInfo creationAsyncTaskInfo, Continuation<? super AILivePhotoRestoreFailLambda> continuation) {
        super(2, continuation);
        this.this$0 = taskProgressObserver;
        this.$task = creationAsyncTaskInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same observer and task, bound to the given
        // continuation, so each run has its own state.
        return (Continuation<Unit>) (Continuation) new AILivePhotoRestoreFailLambda(this.this$0, this.$task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs its body at once with Unit; the first argument is ignored.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.onRestoreFail$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume throws here, so onFailed is skipped and the trace span is left open.
        ResultUtils.throwOnFailure(obj);
        this.this$0.restoreCallback.onFailed(this.$task.errorCode);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.onRestoreFail$3");
        return unit;
    }
}
