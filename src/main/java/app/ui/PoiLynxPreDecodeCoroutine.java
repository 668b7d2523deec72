/*
 * Suspend lambda that hands a list of URL strings to PreloadLoggerSecondary.preDecode and
 * completes with Unit. invoke creates a fresh instance through create, sharing the same urls list
 * reference, and runs invokeSuspend immediately. No suspension occurs, so the call finishes within
 * that one invokeSuspend run, framed by begin and end trace marks.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailPreDecodeManager$doPoiLynxPreDecodeInSingleThread$1", f = "PoiDetailPreDecodeManager.kt", l = {}, m = "invokeSuspend")
public final class PoiLynxPreDecodeCoroutine extends SuspendLambda implements Function2 {
    public final List<String> urls;

    public PoiLynxPreDecodeCoroutine(List<String> list, Continuation<? super PoiLynxPreDecodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.urls = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PoiLynxPreDecodeCoroutine poiLynxPreDecodeCoroutine = new PoiLynxPreDecodeCoroutine(this.urls, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) poiLynxPreDecodeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PoiLynxPreDecodeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiDetailPreDecodeManager@8220.doPoiLynxPreDecodeInSingleThread$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The second argument is always false on this path, and the held list reference is passed
        // on as it is.
        PreloadLoggerSecondary.preDecode(this.urls, false);
        TraceLogger.end("PoiDetailPreDecodeManager@8220.doPoiLynxPreDecodeInSingleThread$1");
        return Unit.INSTANCE;
    }
}
