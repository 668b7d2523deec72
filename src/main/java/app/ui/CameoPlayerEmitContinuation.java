/*
 * Carries the suspended state of a collector's emit call so that the call can be resumed. On
 * resumption, invokeSuspend stores the incoming value in result, sets the top bit of label, and
 * calls the collector's emit again with null and this continuation. It returns whatever emit
 * returns. A named trace span is opened before this re-entry and closed after emit returns.
 */
package app.ui;

import Y.FaceVerifyCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.preview.player.CameoPlayerScene$onActivityCreated$1$1$successState$1$invokeSuspend$$inlined$filterIsInstance$1$2", f = "CameoPlayerScene.kt", l = {223}, m = "emit")
public final class CameoPlayerEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final FaceVerifyCollector collector;

    public CameoPlayerEmitContinuation(FaceVerifyCollector faceVerifyCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = faceVerifyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CameoPlayerScene@cabc.onActivityCreated$1$1$successState$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CameoPlayerScene@cabc.onActivityCreated$1$1$successState$1$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        return emit;
    }
}
