/*
 * Holds the resume state for the suspending AlgorithmSystemManagerExt.exec and re-enters exec when
 * resumed, wrapping the call in trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * AlgorithmSystemManagerExt.exec 挂起函数的续体。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autocut.sdk.smartmovie.interop.AlgorithmSystemManagerExt",
        f = "AlgorithmSystemManagerExt.kt",
        l = {148},
        m = "exec"
)
public final class ExecContinuation extends ContinuationImpl {
    // Value or failure delivered on resume, kept here for exec to read.
    public Object result;
    public int label;
    public final AlgorithmSystemManagerExt this$0;

    public ExecContinuation(AlgorithmSystemManagerExt owner, Continuation<? super ExecContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AlgorithmSystemManagerExt@93da.exec$1");
        this.result = value;
        // Setting the sign bit of label marks that exec is being resumed with this object, so it
        // continues from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // exec is re-entered with null arguments. Its return value, which may signal another
        // suspension, is passed back unchanged.
        value = this.this$0.exec(null, null, this);
        TraceLogger.end("AlgorithmSystemManagerExt@93da.exec$1");
        return value;
    }
}
