/*
 * Holds the saved state of a marker-adding suspend call and re-enters it through the static
 * PoiMarkerManager.cacheMarkerIcon when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender", f = "PoiMapDetailMarkerRender.kt", l = {412}, m = "createAddMarker\u0024addMarker")
public final class CreateAddMarkerHelperContinuation extends SuspendContinuationImpl {
    // Unlike the sibling continuations, the renderer here is a mutable field and is not set by the
    // constructor.
    public PoiMapDetailMarker data;
    public PoiMarkerManager render;
    public Object result;
    public int label;

    public CreateAddMarkerHelperContinuation(Continuation<? super CreateAddMarkerHelperContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.createAddMarker$addMarker$1");
        this.result = result;
        // Marks a resumption with the top bit of label before re-entering.
        this.label |= 0x80000000;
        result = PoiMarkerManager.cacheMarkerIcon(0.0f, null, null, null, null, this, false);
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.createAddMarker$addMarker$1");
        return result;
    }
}
