/*
 * Holds the saved state of a suspended CommerceIdleModule.pauseTaskProcessing call: a lock, the
 * result delivered on resumption, and a label. On resumption, invokeSuspend stores that result,
 * flags the label and calls pauseTaskProcessing again with this object, returning whatever it
 * returns.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.api.component.idlepreload.CommerceIDLEPreloadModule", f = "CommerceIDLEPreloadModule.kt", l = 284, m = "pauseTaskProcessing")
public final class PauseTaskProcessingContinuation extends SuspendContinuationImpl {
    public PauseLock lock;
    public Object result;
    public int label;
    public final CommerceIdleModule module;

    public PauseTaskProcessingContinuation(CommerceIdleModule commerceIdleModule, Continuation<? super PauseTaskProcessingContinuation> continuation) {
        super((Continuation) continuation);
        this.module = commerceIdleModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceIDLEPreloadModule@18dd.pauseTaskProcessing$1");
        this.result = obj;
        // Sign bit marks the label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Passing this object gives the module the stored result and the flagged label.
        Object pauseTaskProcessing = this.module.pauseTaskProcessing(this);
        TraceLogger.end("CommerceIDLEPreloadModule@18dd.pauseTaskProcessing$1");
        return pauseTaskProcessing;
    }
}
