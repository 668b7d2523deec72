/*
 * Wraps another request: the chunk buffer, release, request id setter and request info calls all
 * go to the wrapped request, while subscribing goes through the chunk source passed to the
 * superclass.
 */
package app.ui;

public final class DelegatingRequest extends ObservableRequest<Object> {
    public final ObservableRequest delegate;

    public DelegatingRequest(ChunkObservable chunkObservable, ObservableRequest observableRequest) {
        super(chunkObservable);
        this.delegate = observableRequest;
    }

    @Override
    public final ChunkBuffer getChunkBuffer() {
        return this.delegate.getChunkBuffer();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final RequestInfo3 getRequestInfo() {
        return this.delegate.getRequestInfo();
    }

    /**
     * getRequestId is final in the superclass and reads this object's own field, so an id set here
     * is not returned by this wrapper's getter.
     */
    @Override
    public final void setRequestId(String str) {
        this.delegate.setRequestId(str);
    }

    @Override
    public final void setRequestInfo(RequestInfo3 requestInfo) {
        this.delegate.setRequestInfo(requestInfo);
    }
}
