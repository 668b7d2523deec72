/*
 * Holds the suspension state of MixStudioShareParser.prepareCanvasData as a Kotlin coroutine
 * continuation. invokeSuspend stores the resumed result and re-enters prepareCanvasData with this
 * continuation, between begin and end trace markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.composer.MixStudioShareParser", f = "MixStudioShareParser.kt", l = 142, m = "prepareCanvasData")
public final class PrepareCanvasContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MixStudioShareParser this$0;

    public PrepareCanvasContinuation(MixStudioShareParser mixStudioShareParser, Continuation<? super PrepareCanvasContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mixStudioShareParser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceEvent.begin("MixStudioShareParser@252e.prepareCanvasData$1");
        this.result = obj;
        // The sign bit in label marks this continuation as resuming, so the re-entered call
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        Object canvasData = this.this$0.prepareCanvasData(null, null, null, 0, this);
        TraceEvent.end("MixStudioShareParser@252e.prepareCanvasData$1");
        return canvasData;
    }
}
