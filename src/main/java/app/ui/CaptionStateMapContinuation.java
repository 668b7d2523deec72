/*
 * Continuation for a suspended emit in AwemeMapCollector. On resume it stores the result, marks
 * label and re-enters the collector's emit with itself, between trace sections.
 */
package app.ui;

/**
 * The annotation records class, file, line and method strings for that emit.
 */
@_0myo(c = "com.ss.android.ugc.aweme.autocaption.refactor.CaptionDisplayStateController$3$invokeSuspend$$inlined$map$1$2", f = "CaptionDisplayStateController.kt", l = 223, m = "emit")
public final class CaptionStateMapContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AwemeMapCollector collector;

    public CaptionStateMapContinuation(AwemeMapCollector collector,
            _03KS continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceHelper.beginSection("CaptionDisplayStateController@662c.<init>$3$invokeSuspend$$inlined$map$1$2$1");
        this.result = result;
        // Sets the sign bit of label; for example, 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceHelper.endSection("CaptionDisplayStateController@662c.<init>$3$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
