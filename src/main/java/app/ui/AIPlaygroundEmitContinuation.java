/*
 * Holds the suspended state of the task observer's emit call. When resumed, it stores the result,
 * flags the label and calls emit again with itself, so emit can continue from the point where it
 * suspended.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundLoadingComponent$observeTaskStatus$1$1", f = "AIPlaygroundLoadingComponent.kt", l = {194}, m = "emit")
public final class AIPlaygroundEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public final AIPlaygroundTaskObserver observer;
    public int label;

    public AIPlaygroundEmitContinuation(
            AIPlaygroundTaskObserver observer,
            Continuation continuation
    ) {
         super(continuation);
         this.observer = observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundLoadingComponent@75a3.observeTaskStatus$1$1$emit$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume rather than a fresh call; emit
        // clears the bit to recover its state index.
        this.label |= Integer.MIN_VALUE;
        // The emitted value is passed as null because emit reads its saved state from this
        // continuation instead.
        Object value = observer.emit(null, this);
        TraceLogger.end("AIPlaygroundLoadingComponent@75a3.observeTaskStatus$1$1$emit$1");
        return value;
    }
}
