/*
 * Holds the suspended state of CutOptimizedVideoChosenHandler.applyMagic so the call can resume
 * later. L$0 keeps the MagicApplyTask across the suspension point, and label and result carry the
 * resume position and the value it resumes with.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler", f = "CutOptimizedVideoChosenHandler.kt", l = 2437, m = "applyMagic")
public final class ApplyMagicContinuation extends ContinuationImpl {

    public MagicApplyTask L$0;
    public int label;
    public Object result;
    public final CutOptimizedVideoChosenHandler this$0;

    public ApplyMagicContinuation(CutOptimizedVideoChosenHandler cutoptimizedvideochosenhandler, Continuation continuation) {
        super(continuation);
        this$0 = cutoptimizedvideochosenhandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.applyMagic$1");
        result = obj;
        // Setting the sign bit of label marks this as a resumption; applyMagic is then re-entered
        // with this continuation, and the stored result is what it picks up.
        label = label | 0x80000000;
        obj = this$0.applyMagic(null, null, null, null, null, null, null, null, null, this);
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.applyMagic$1");
        return obj;
    }
}
