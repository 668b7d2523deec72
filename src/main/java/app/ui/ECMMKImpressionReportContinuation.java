/*
 * Continuation state for an impression report; each resumption stores its result in secondValue,
 * marks label and calls the ImpressionService's flushPending with this object, returning that
 * call's value.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.ecommerce.mixmall.logicslice.common.ECMMKImpressionLogicSlice",
        f = "ECMMKImpressionLogicSlice.kt",
        l = {73, 74},
        m = "report"
)
public final class ECMMKImpressionReportContinuation extends _03Yr {
    // Not assigned in this class; only secondValue is written here.
    public Object firstValue;
    public Object secondValue;
    public final ImpressionService service;
    public int label;

    public ECMMKImpressionReportContinuation(final ImpressionService service, final _03KS<? super ECMMKImpressionReportContinuation> continuation) {
        super((_03KS) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object secondValue) {
        TraceLogger.begin("ECMMKImpressionLogicSlice@a38a.report$1");
        this.secondValue = secondValue;
        // Sets bit 31 of label, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object flushPending = this.service.flushPending(this);
        TraceLogger.end("ECMMKImpressionLogicSlice@a38a.report$1");
        return flushPending;
    }
}
