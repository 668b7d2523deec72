/*
 * Holds the saved locals of the renderer's marker-creation suspend call and re-enters it through
 * loadMarkerIcon when resumed.
 */
package app.ui;

import kotlin.Pair;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender", f = "PoiMapDetailMarkerRender.kt", l = {441, 447, 454, 460}, m = "createAddMarker")
public final class CreateAddMarkerContinuation extends SuspendContinuationImpl {
    public final PoiMarkerManager render;
    // renderResult, data, scale, markerModel, highlighted and pair carry values across
    // suspensions; render is fixed at construction.
    public Object renderResult;
    public Object data;
    public float scale;
    public MarkerCallback markerModel;
    public boolean highlighted;
    public Object result;
    public int label;
    public Pair pair;

    public CreateAddMarkerContinuation(PoiMarkerManager PoiMarkerManager, Continuation<? super CreateAddMarkerContinuation> continuation) {
        this.render = PoiMarkerManager;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.createAddMarker$1");
        this.result = result;
        // Stores the resumed value and sets the top bit of label to mark a resumption before
        // calling back in with this object.
        this.label |= 0x80000000;
        result = this.render.loadMarkerIcon(null, null, null, false, 0.0f, this);
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.createAddMarker$1");
        return result;
    }
}
