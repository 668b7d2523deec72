/*
 * Continuation object for the suspending doInitAlgo call on AlgoInitFlag. When resumed, it stores
 * the result, flags its label and calls doInitAlgo again with itself and a null argument, so the
 * work continues from the state kept here.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.timeportal.resource.bach.BachTask", f = "BachTask.kt", l = {77, 80}, m = "doInitAlgo")
public final class BachTaskDoInitAlgoContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AlgoInitFlag initFlag;

    public BachTaskDoInitAlgoContinuation(AlgoInitFlag algoInitFlag, Continuation<? super BachTaskDoInitAlgoContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.initFlag = algoInitFlag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BachTask@5a98.doInitAlgo$1");
        this.result = obj;
        // The top bit marks the call as a resumption while keeping the lower label bits.
        this.label |= Integer.MIN_VALUE;
        Object doInitAlgo = this.initFlag.doInitAlgo(null, this);
        TraceLogger.end("BachTask@5a98.doInitAlgo$1");
        return doInitAlgo;
    }
}
