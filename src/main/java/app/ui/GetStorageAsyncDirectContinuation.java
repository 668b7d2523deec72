/*
 * Resume state for MiniGameStorage.getStorage; invokeSuspend stores the resume value, flags label
 * and re-enters getStorage with a null first argument and this continuation, inside trace markers.
 */
package app.ui;

public final class GetStorageAsyncDirectContinuation extends SuspendContinuationImpl {
    public MiniGameStorage L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final MiniGameStorage service;

    public GetStorageAsyncDirectContinuation(MiniGameStorage miniGameStorage, CoroutineContinuation<? super GetStorageAsyncDirectContinuation> continuation) {
        super(continuation);
        this.service = miniGameStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorageKevaService@753b.getStorageAsyncDirect$1");
        this.result = obj;
        // The sign bit in label tells a resumption from a first call, so it is set before
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        Object storage = this.service.getStorage(null, this);
        TraceLogger.end("StorageKevaService@753b.getStorageAsyncDirect$1");
        return storage;
    }
}
