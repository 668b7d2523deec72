/*
 * Continuation object for the suspending initAlgo call on AlgoInitFlag. When resumed, it records
 * the result, flags its label and calls initAlgo again with itself and a null argument, so
 * initialization continues from the state kept here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.timeportal.resource.bach.BachTask", f = "BachTask.kt", l = {67, 69}, m = "initAlgo")
public final class BachTaskInitAlgoContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AlgoInitFlag initFlag;

    public BachTaskInitAlgoContinuation(AlgoInitFlag algoInitFlag, Continuation<? super BachTaskInitAlgoContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.initFlag = algoInitFlag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BachTask@5a98.initAlgo$1");
        this.result = obj;
        // The top bit marks the call as a resumption while keeping the lower label bits.
        this.label |= Integer.MIN_VALUE;
        Object initAlgo = this.initFlag.initAlgo(null, this);
        TraceLogger.end("BachTask@5a98.initAlgo$1");
        return initAlgo;
    }
}
