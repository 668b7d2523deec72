/*
 * Holds the saved state of the renderer's zygote-creation suspend call and re-enters it through
 * resolveMarker when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender", f = "PoiMapDetailMarkerRender.kt", l = {338}, m = "createMarkerZygote")
public final class CreateMarkerZygoteContinuation extends SuspendContinuationImpl {
    public final PoiMarkerManager render;
    // data and scale carry values across the suspension point; render is fixed at construction.
    public PoiMapDetailMarker data;
    public float scale;
    public Object result;
    public int label;

    public CreateMarkerZygoteContinuation(PoiMarkerManager PoiMarkerManager, Continuation<? super CreateMarkerZygoteContinuation> continuation) {
        this.render = PoiMarkerManager;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.createMarkerZygote$1");
        this.result = result;
        // Records the resumed value and sets the top bit of label to mark a resumption before
        // re-entering.
        this.label |= 0x80000000;
        result = this.render.resolveMarker(null, null, false, 0.0f, this);
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.createMarkerZygote$1");
        return result;
    }
}
