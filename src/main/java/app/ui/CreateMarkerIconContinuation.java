/*
 * Continuation for the suspending createMarkerIcon of PoiMapDetailMarkerGenerator. It holds the
 * generator, typed slots for values of the call, a label and the last result. On resume,
 * invokeSuspend stores the result, flags the label, and re-enters createMarkerIcon with null and
 * false arguments plus this object, returning whatever that call returns. A trace section is
 * opened around that call.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerGenerator", f = "PoiMapDetailMarkerGenerator.kt", l = {130, 136, 149, 170}, m = "createMarkerIcon$poi_release")
public final class CreateMarkerIconContinuation extends SuspendContinuationImpl {
    public PoiMarkerData L$0;
    public MarkerCallback L$1;
    public float F$0;
    public boolean Z$0;
    public boolean Z$1;
    public MarkerIconHolder L$2;
    public SmartImageView L$3;
    public MarkerIconPart L$4;
    public MarkerIconPart L$5;
    public int label;
    public Object result;

    public final PoiMapDetailMarkerGenerator this$0;

    public CreateMarkerIconContinuation(PoiMapDetailMarkerGenerator poiMapDetailMarkerGenerator, Continuation<? super CreateMarkerIconContinuation> continuation) {
        super(continuation);
        this.this$0 = poiMapDetailMarkerGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiMapDetailMarkerGenerator@3173.createMarkerIcon$1");
        this.result = obj;
        // The sign bit is set on every resume, following the Kotlin coroutine convention for
        // marking a continuation that is being reused; the lower bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        Object createMarkerIcon = this.this$0.createMarkerIcon(null, null, false, false, this);
        TraceLogger.end("PoiMapDetailMarkerGenerator@3173.createMarkerIcon$1");
        return createMarkerIcon;
    }
}
