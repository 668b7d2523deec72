/*
 * Continuation object for AigcImageHelper.drawWatermarkToCover. When resumed, it stores the
 * result, marks label and re-enters that method with itself as the last argument and null for the
 * others. Trace markers bracket the call.
 */
package app.ui;

import X._03KS;
import X._03Yr;

public final class DrawWatermarkContinuation extends _03Yr {
    public final AigcImageHelper this$0;
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;

    public DrawWatermarkContinuation(AigcImageHelper aigcImageHelper, _03KS<? super DrawWatermarkContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = aigcImageHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EpBitmapUtils@e18b.drawWatermarkToCover$1");
        this.result = obj;
        // Flags the state machine as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Whatever drawWatermarkToCover returns is passed straight back to the caller.
        Object drawWatermarkToCover = this.this$0.drawWatermarkToCover(null, null, null, null, this);
        TraceLogger.end("EpBitmapUtils@e18b.drawWatermarkToCover$1");
        return drawWatermarkToCover;
    }
}
