/*
 * Holds a chunk source together with request metadata: an id, request info, a chunk buffer and a
 * preload flag. subscribe passes the observer to the source and, unless the request is preloaded,
 * drops the source afterwards, so it serves a single subscription. transform builds a mapped
 * wrapper around this request. Setting request info also notifies an optional listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;

public class ObservableRequest<T> implements RequestLogProvider, RequestIdAware, Releasable10 {
    public final boolean isPreloaded;
    public PlayerEventListener17 requestInfoListener;
    public ChunkObservable<T> source;
    public RequestInfo3 requestInfo;
    /**
     * Starts as the empty string, so getRequestId returns null only if null was set.
     */
    public String requestId = "";
    public ChunkBuffer chunkBuffer;

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public void release() {
    }

    @Override
    public RequestInfo3 getRequestInfo() {
        return this.requestInfo;
    }

    @Override
    public void setRequestId(String str) {
        this.requestId = str;
    }

    @Override
    public void setRequestInfo(RequestInfo3 requestInfo) {
        this.requestInfo = requestInfo;
        PlayerEventListener17 requestInfoListener = this.requestInfoListener;
        // The field is set before the listener runs, so the listener can read the new value back.
        // A null info is passed on as well.
        if (requestInfoListener != null) {
            requestInfoListener.onEvent(requestInfo);
        }
    }

    public ObservableRequest(ChunkObservable<T> chunkObservable) {
        this(chunkObservable, Boolean.FALSE);
    }

    public ObservableRequest(ChunkObservable<T> chunkObservable, Boolean bool) {
        this.source = chunkObservable;
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        this.isPreloaded = bool;
    }

    public ChunkBuffer getChunkBuffer() {
        return this.chunkBuffer;
    }

    public final DelegatingRequest transform(Transformer2 transformer2) {
        MappedSource mappedSource = new MappedSource(this, transformer2);
        // The wrapper subscribes through the mapped source, which in turn subscribes to this
        // request, while its metadata calls come back here.
        return new DelegatingRequest(mappedSource, this);
    }

    public final void subscribe(ChunkObserver<T> chunkObserver) {
        this.source.subscribe(chunkObserver);
        // Without the preload flag the source is cleared, so a second subscribe throws
        // NullPointerException.
        if (!this.isPreloaded) {
            this.source = null;
        }
    }

    @Override
    public final RequestLog getRequestLog() {
        return RequestLogParser.parseRequestLog(this);
    }
}
