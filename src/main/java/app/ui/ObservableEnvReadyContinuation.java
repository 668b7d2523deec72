/*
 * Holds continuation state for the observableEnvReady step: the last resume value and a step
 * label. It is handed back to EnvReadyUtils.awaitEnvReady on every resumption.
 */
package app.ui;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.tars.core.TarsEngineNode$DefaultImpls", fileName = "TarsEngineNode.kt", lines = 38, method = "observableEnvReady")
public final class ObservableEnvReadyContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public ObservableEnvReadyContinuation(Continuation<? super ObservableEnvReadyContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("TarsEngineNode@1d4e.observableEnvReady$1");
        this.result = object;
        // set the sign bit of label to mark this call as a resumption
        this.label |= 0x80000000;
        // Passing itself lets awaitEnvReady read result and label. The first argument is null, and
        // the return value, a result or the suspension marker, is passed back unchanged.
        Object ret = EnvReadyUtils.awaitEnvReady(null, this);
        TraceSection.end("TarsEngineNode@1d4e.observableEnvReady$1");
        return ret;
    }
}
