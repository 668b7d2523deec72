/*
 * A continuation object for the suspend function collectImageDownloadEvent$suspendImpl on
 * TakoAnswerBaseAssem. When it resumes, it stores the incoming result and calls that function
 * again with itself, so the function can continue from its saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem", f = "TakoAnswerBaseAssem.kt", l = 1873, m = "collectImageDownloadEvent$suspendImpl")
public final class CollectImageDownloadContinuation<T extends AnswerCardState> extends SuspendContinuationImpl {
    /**
     * Holds the value this continuation was resumed with, for the re-entered function to read.
     */
    public Object result;
    /**
     * The state-machine position in the suspend function; the top bit is set on every resume.
     */
    public int label;
    /**
     * The receiver handed back to the static suspend implementation on each resume.
     */
    public final TakoAnswerBaseAssem<T> assem;

    public CollectImageDownloadContinuation(TakoAnswerBaseAssem<T> assem, CoroutineContinuation<? super CollectImageDownloadContinuation> completion) {
        // The completion continuation goes to the base class, which receives the function's final
        // result.
        super((CoroutineContinuation) completion);
        this.assem = assem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace begin and end calls bracket each resume of the suspended call.
        TraceLogger.begin("TakoAnswerBaseAssem@27d.collectImageDownloadEvent$1");
        this.result = result;
        // Sets the top bit of label before re-entering collectImageDownloadEvent$suspendImpl with this same
        // continuation, so the call resumes from the stored result.
        label |= 0x80000000;
        Object o1 = TakoAnswerBaseAssem.collectImageDownloadEvent$suspendImpl(assem, this);
        TraceLogger.end("TakoAnswerBaseAssem@27d.collectImageDownloadEvent$1");
        return o1;
    }
}
