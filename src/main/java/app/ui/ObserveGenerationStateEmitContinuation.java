/*
 * Continuation frame for TaskStateObserver.emit that holds the resumed value, a saved
 * CreationAsyncTaskInfo and the resume label. When resumed, it stores the value, sets the sign bit
 * of label, and calls emit again with itself.
 */
package app.ui;

import Y.TaskStateObserver;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel$observeGenerationState$1$2", f = "AIGCOfflineProcessingViewModel.kt", l = {604, 621, 625}, m = "emit")
public final class ObserveGenerationStateEmitContinuation extends SuspendContinuationImpl {
    public Object value;
    public final TaskStateObserver observer;
    // Slot for a task info kept across suspension; this class itself never reads or writes it.
    public CreationAsyncTaskInfo state;
    public int label;

    public ObserveGenerationStateEmitContinuation(TaskStateObserver taskStateObserver, Continuation continuation) {
        super(continuation);
        this.observer = taskStateObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.observeGenerationState$1$2$emit$1");
        this.value = obj;
        // Sets the sign bit so emit sees a resumed call while the lower label bits stay intact.
        this.label |= Integer.MIN_VALUE;
        obj = this.observer.emit(null, this);
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.observeGenerationState$1$2$emit$1");
        return obj;
    }
}
