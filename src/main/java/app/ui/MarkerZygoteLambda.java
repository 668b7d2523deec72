/*
 * Suspend body that applies a stored scale to a marker holder and completes with Unit without
 * suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.mapdetail.marker.PoiMapDetailMarkerRender$createMarkerZygote$2$1", f = "PoiMapDetailMarkerRender.kt", l = {}, m = "invokeSuspend")
public final class MarkerZygoteLambda extends SuspendLambda implements Function2 {
    // Captured holder and scale; create copies both into a fresh instance bound to the new
    // continuation.
    public final ImageLoaderHost markerHolder;

    public final float scale;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiMapDetailMarkerRender@7f86.createMarkerZygote$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // This is the only real work; the rest of the body is tracing and result checking around
        // it.
        this.markerHolder.setScale(this.scale);
        obj = Unit.INSTANCE;
        TraceLogger.end("PoiMapDetailMarkerRender@7f86.createMarkerZygote$2$1");
        return obj;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy for the given continuation and runs it at once, so one
        // instance can serve repeated calls.
        return ((ContinuationBase) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public MarkerZygoteLambda(ImageLoaderHost markerHolder, float scale, Continuation<? super MarkerZygoteLambda> continuation) {
        this.markerHolder = markerHolder;
        this.scale = scale;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkerZygoteLambda(this.markerHolder, this.scale, (Continuation) continuation);
    }
}
