/*
 * Resumption object for PipoEventDispatcher.addMemoryTrackingParams. On resume it stores the
 * result, marks label and re-enters that method with itself as the continuation, inside a named
 * trace section.
 */
package app.ui;

@DebugMetadata(f = "PipoContainerEventUtils.kt", l = 427, c = "com.ss.android.ugc.aweme.pipo.hybrid.PipoContainerEventUtils", m = "addMemoryTrackingParams")
public final class PipoMemoryTrackingContinuation extends ContinuationImpl2 {

    public Object data;
    public Object result;
    public int label;
    public final PipoEventDispatcher dispatcher;

    public PipoMemoryTrackingContinuation(PipoEventDispatcher pipoEventDispatcher, Continuation<? super PipoMemoryTrackingContinuation> ks) {
        super((Continuation<Object>)ks);
        this.dispatcher = pipoEventDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PipoContainerEventUtils@c75.addMemoryTrackingParams$1");
        this.result = value;
        // Sets only the sign bit, so the resume point in the low bits of label survives.
        this.label |= Integer.MIN_VALUE;
        // null fills the first argument; the method's return value is passed back unchanged.
        Object memoryTrackingParams = this.dispatcher.addMemoryTrackingParams(null, this);
        TraceSection.end("PipoContainerEventUtils@c75.addMemoryTrackingParams$1");
        return memoryTrackingParams;
    }
}
