/*
 * Resumes a suspended emit in a filtering flow collector. When resumed, it saves the incoming
 * result and sets the resume flag. It then calls the collector's emit again with itself, so emit
 * can continue from the state kept in label and value. Trace markers surround the call.
 */
package app.ui;

import Y.MediaPickerCollector;

@DebugMetadata(
        c = "com.bytedance.android.starship.service.StarShipInitService$registerInitListener$job$1$invokeSuspend$$inlined$filter$1$2",
        f = "StarShipInitService.kt",
        l = 223,
        m = "emit"
)
public final class InitListenerFilterContinuation extends SuspendContinuationImpl {
    public java.lang.Object value;
    public int label;
    public final MediaPickerCollector collector;

    public InitListenerFilterContinuation(MediaPickerCollector $receiver, Continuation $completion) {
        super($completion);
        this.collector = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object $result) {
        TraceLogger.begin("StarShipInitService@2e29.registerInitListener$job$1$invokeSuspend$$inlined$filter$1$2$1");
        this.value = $result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including a suspension marker, goes straight back to the caller.
        java.lang.Object result = this.collector.emit(null, this);
        TraceLogger.end("StarShipInitService@2e29.registerInitListener$job$1$invokeSuspend$$inlined$filter$1$2$1");
        return result;
    }
}
