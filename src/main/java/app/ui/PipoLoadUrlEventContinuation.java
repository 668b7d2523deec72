/*
 * Resumption object for PipoEventDispatcher.sendLoadUrlEventInternal. On resume it stores the
 * result, marks label and re-enters that method with itself as the continuation, inside a named
 * trace section.
 */
package app.ui;

@DebugMetadata(f = "PipoContainerEventUtils.kt", l = 418, c = "com.ss.android.ugc.aweme.pipo.hybrid.PipoContainerEventUtils", m = "sendLoadUrlEventInternal")
public final class PipoLoadUrlEventContinuation extends ContinuationImpl2 {

    public Object data;
    public Object result;
    public int label;
    public final PipoEventDispatcher dispatcher;

    public PipoLoadUrlEventContinuation(PipoEventDispatcher monitor, Continuation<? super PipoLoadUrlEventContinuation> ks) {
        super((Continuation<Object>)ks);
        this.dispatcher = monitor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PipoContainerEventUtils@c75.sendLoadUrlEventInternal$1");
        this.result = value;
        // Sets only the sign bit, so the resume point in the low bits of label survives.
        this.label |= Integer.MIN_VALUE;
        // null fills the other two arguments; the method's return value is passed back unchanged.
        Object loadUrlEventInternal = this.dispatcher.sendLoadUrlEventInternal(null, this, null);
        TraceSection.end("PipoContainerEventUtils@c75.sendLoadUrlEventInternal$1");
        return loadUrlEventInternal;
    }
}
