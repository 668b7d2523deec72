/*
 * Continuation for the suspending createMarkerZygote of PoiMapDetailMarkerGenerator, holding slots
 * for values of the call, a state label and the last result. Resuming re-enters createMarkerZygote
 * with null, false and this object inside a trace section.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerGenerator", f = "PoiMapDetailMarkerGenerator.kt", l = {741, 98}, m = "createMarkerZygote$poi_release")
public final class CreateMarkerZygoteContinuation2 extends SuspendContinuationImpl {
    public Object L$0;
    public MarkerZygoteState L$1;
    public boolean Z$0;
    public Object result;
    public int state;
    public final PoiMapDetailMarkerGenerator this$0;

    public CreateMarkerZygoteContinuation2(PoiMapDetailMarkerGenerator poiMapDetailMarkerGenerator, Continuation<? super CreateMarkerZygoteContinuation2> continuation) {
        super(continuation);
        this.this$0 = poiMapDetailMarkerGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiMapDetailMarkerGenerator@3173.createMarkerZygote$1");
        this.result = obj;
        // The sign bit of state is set before re-entry, which marks a reused continuation in the
        // Kotlin convention; the other bits are kept.
        this.state |= Integer.MIN_VALUE;
        Object createMarkerZygote = this.this$0.createMarkerZygote(null, false, this);
        TraceLogger.end("PoiMapDetailMarkerGenerator@3173.createMarkerZygote$1");
        return createMarkerZygote;
    }
}
