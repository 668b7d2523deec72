/*
 * Resume state for MiniGameStorage.ensureInited; invokeSuspend re-enters ensureInited with this
 * object, wrapped in TraceLogger begin and end markers around the call.
 */
package app.ui;

public final class EnsureInitedContinuation extends SuspendContinuationImpl {
    public MiniGameStorage L$0;
    public InitGuard L$1;
    public Object result;
    public int label;
    public final MiniGameStorage service;

    public EnsureInitedContinuation(MiniGameStorage miniGameStorage, CoroutineContinuation<? super EnsureInitedContinuation> continuation) {
        super(continuation);
        this.service = miniGameStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorageKevaService@753b.ensureInited$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object ensureInited = this.service.ensureInited(this);
        TraceLogger.end("StorageKevaService@753b.ensureInited$1");
        return ensureInited;
    }
}
