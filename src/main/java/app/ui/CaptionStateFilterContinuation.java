/*
 * Continuation for a suspended emit in AwemeIdFilterCollector. On resume it stores the result,
 * marks label and calls back into the filter's emit with itself, between trace sections.
 */
package app.ui;

/**
 * The annotation records class, file, line and method strings for that emit.
 */
@_0myo(c = "com.ss.android.ugc.aweme.autocaption.refactor.CaptionDisplayStateController$3$invokeSuspend$$inlined$filter$1$2", f = "CaptionDisplayStateController.kt", l = 223, m = "emit")
public final class CaptionStateFilterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AwemeIdFilterCollector filter;

    public CaptionStateFilterContinuation(AwemeIdFilterCollector collector,
            _03KS continuation) {
        super(continuation);
        this.filter = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceHelper.beginSection("CaptionDisplayStateController@662c.<init>$3$invokeSuspend$$inlined$filter$1$2$1");
        this.result = result;
        // Sets the sign bit of label; for example, 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.filter.emit(null, this);
        TraceHelper.endSection("CaptionDisplayStateController@662c.<init>$3$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
