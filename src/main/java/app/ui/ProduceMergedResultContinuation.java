/*
 * Holds the suspended state of produceMergedResult across its two suspension points. A receiver
 * and an argument are kept between them. On resume, invokeSuspend records the result, flags label
 * and calls the method again with this object, inside trace markers.
 */
package app.ui;

// Continuation state of TimePortalResProvider.produceMergedResult.
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalResProvider", f = "TimePortalResProvider.kt", l = {350, 354}, m = "produceMergedResult")
public final class ProduceMergedResultContinuation extends SuspendContinuationImpl {
    // Both saved slots are typed Object, so code that reads them back must cast to the right type.
    public Object savedReceiver;
    public Object savedArgument;
    public Object result;
    public int label;
    public final TimePortalResProvider provider;

    public ProduceMergedResultContinuation(TimePortalResProvider timePortalResProvider, SuspendContinuation<? super ProduceMergedResultContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.provider = timePortalResProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TimePortalResProvider@4b7.produceMergedResult$1");
        this.result = result;
        // The sign bit signals a resume under the Kotlin coroutine convention without losing the
        // resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object value = this.provider.produceMergedResult(null, null, this);
        TraceLogger.end("TimePortalResProvider@4b7.produceMergedResult$1");
        return value;
    }
}
