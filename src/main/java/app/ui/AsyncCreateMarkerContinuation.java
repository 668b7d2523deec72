/*
 * Holds the saved locals of the renderer's asyncCreateMarker suspend call and re-enters that call
 * when resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender", f = "PoiMapDetailMarkerRender.kt", l = {312}, m = "asyncCreateMarker")
public final class AsyncCreateMarkerContinuation extends SuspendContinuationImpl {
    // renderer, data, highlighted and scale carry values across the suspension; render is fixed at
    // construction.
    public PoiMarkerRenderer renderer;
    public final PoiMarkerManager render;
    public PoiMapDetailMarker data;
    public boolean highlighted;
    public float scale;
    public Object result;
    public int label;

    public AsyncCreateMarkerContinuation(PoiMarkerManager PoiMarkerManager, Continuation<? super AsyncCreateMarkerContinuation> continuation) {
        this.render = PoiMarkerManager;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.asyncCreateMarker$1");
        this.result = result;
        // Sets the top bit of label before handing this object back to asyncCreateMarker, which is
        // how Kotlin continuations mark a resumed call.
        this.label |= 0x80000000;
        result = this.render.asyncCreateMarker(null, false, 0.0f, this);
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.asyncCreateMarker$1");
        return result;
    }
}
