/*
 * Subscribes a chunked bill-info observer to an incoming request when called back through
 * Consumer2. The constructor captures the chunk id, fetcher, bill request, emitter and timer.
 * accept uses caseIndex to pick one of two static handlers, and each handler passes that state to
 * a new BillInfoChunkObserver or BillInfoChunkPbObserver. Each handler wraps its work in
 * TraceLogger begin and end calls that share one label.
 */
package Y;

import shared.BillInfoChunkObserver;
import shared.BillInfoChunkPbObserver;
import app.ui.BillInfoFetcher2;
import shared.ChunkResultEmitter;
import shared.Consumer2;
import app.ui.ElapsedTime;
import app.ui.ObservableRequest;
import shared.ResultEmitter;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;

public class OrderSubmitChunkObserver implements Consumer2 {
    // Selects which of the two chunk callbacks this instance runs.
    public final int caseIndex;
    /**
     * The handlers cast these fields back to BillInfoFetcher2, ResultEmitter, ElapsedTime and
     * BillInfoRequest. The fields are public and typed Object, so a value of another type assigned
     * after construction fails there with ClassCastException.
     */
    public Object dataSource;
    public Object listener;
    public Object callback;
    public long chunkId;
    public Object billRequest;

    public OrderSubmitChunkObserver(long chunkId, BillInfoFetcher2 dataSource, BillInfoRequest billRequest, ChunkResultEmitter listener, ElapsedTime callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dataSource = dataSource;
        this.listener = listener;
        this.callback = callback;
        this.chunkId = chunkId;
        this.billRequest = billRequest;
    }

    @Override
    public final void accept(Object result) {
        // Any caseIndex other than 0 or 1 makes accept a no-op: nothing is subscribed and nothing
        // is traced.
        switch (this.caseIndex) {
            case 0:
                acceptChunk((OrderSubmitChunkObserver) this, result);
                return;
            case 1:
                acceptChunkPb((OrderSubmitChunkObserver) this, result);
                return;
            default:
                return;
        }
    }

    /**
     * The incoming value must be an ObservableRequest. Each call builds a new
     * BillInfoChunkObserver from the captured state, so invoking accept twice subscribes two
     * observers to the request.
     */
    public static final void acceptChunk(OrderSubmitChunkObserver observer, Object request) {
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1$1");
        ObservableRequest requestUtils = (ObservableRequest) request;
        BillInfoFetcher2 infoFetcher = (BillInfoFetcher2) observer.dataSource;
        ResultEmitter notifier = (ResultEmitter) observer.listener;
        ElapsedTime timer = (ElapsedTime) observer.callback;
        long chunkId = observer.chunkId;
        BillInfoRequest info = (BillInfoRequest) observer.billRequest;
        requestUtils.subscribe(new BillInfoChunkObserver(chunkId, infoFetcher, info, notifier, timer));
        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1$1");
    }

    /**
     * Mirrors acceptChunk, except that it subscribes a BillInfoChunkPbObserver and uses its own
     * trace label.
     */
    public static final void acceptChunkPb(OrderSubmitChunkObserver observer, Object request) {
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1$1");
        ObservableRequest requestUtils = (ObservableRequest) request;
        BillInfoFetcher2 infoFetcher = (BillInfoFetcher2) observer.dataSource;
        ResultEmitter notifier = (ResultEmitter) observer.listener;
        ElapsedTime timer = (ElapsedTime) observer.callback;
        long chunkId = observer.chunkId;
        BillInfoRequest info = (BillInfoRequest) observer.billRequest;
        requestUtils.subscribe(new BillInfoChunkPbObserver(chunkId, infoFetcher, info, notifier, timer));
        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1$1");
    }
}
