/*
 * Starts a bill-info request when an emitter subscribes, picking one of two OrderSubmitApi
 * endpoints by kind. Each path builds the Retrofit service and sends the stored BillInfoRequest
 * with extras built from its biz type. It moves results to the main thread and hands them to an
 * OrderSubmitChunkObserver and an OrderSubmitFetcherErrorHandler. Both handlers get the
 * subscriber's emitter, the start time and the same kind digit. The subscription handle is stored
 * on the owning BillInfoFetcher2, so the constructor must have set owner and request before
 * subscribe runs.
 */
package app.ui;

import Y.OrderSubmitChunkObserver;
import Y.OrderSubmitFetcherErrorHandler;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse;

public class BillInfoFetcher3 implements ObservableSource {
    /**
     * 0 selects the ByChunk endpoint and 1 the ByChunkPb endpoint. Any other value makes subscribe
     * return without a request, so the emitter receives nothing from this object.
     */
    public final int kind;

    public static final void subscribeByChunk(BillInfoFetcher3 source, Emitter emitter) {
        // The trace span covers building the request and subscribing to it, both of which happen
        // inside this call.
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1");

        // Two timestamps are taken. startTime goes to both handlers as a plain value, while
        // elapsedTime is a holder object whose element field the chunk observer receives by
        // reference.
        long startTime = System.currentTimeMillis();
        ElapsedTime elapsedTime = new ElapsedTime();
        elapsedTime.element = System.currentTimeMillis();

        BillInfoFetcher2 fetcher = (BillInfoFetcher2) source.owner;
        ApiFactory apiFactory = OrderSubmitApi.factory;
        BillInfoRequest request = (BillInfoRequest) source.request;
        apiFactory.getClass();
        // Each call overwrites whatever handle the owner's pendingRequest held before.
        fetcher.pendingRequest = (SubscriptionHandle) ApiFactory.retrofit.create(OrderSubmitApi.class)
                .getBillInfoByChunkObservable(request, ApiFactory.buildExtras(request.getBizType()))
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                        new OrderSubmitChunkObserver(startTime, (BillInfoFetcher2) source.owner, (BillInfoRequest) source.request, (ObservableEmitter) emitter, elapsedTime, 0),
                        new OrderSubmitFetcherErrorHandler((ObservableEmitter) emitter, startTime, (BillInfoRequest) source.request, 0));

        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1");
    }

    public static final void subscribeByChunkPb(BillInfoFetcher3 source, Emitter emitter) {
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1");

        long startTime = System.currentTimeMillis();
        ElapsedTime elapsedTime = new ElapsedTime();
        elapsedTime.element = System.currentTimeMillis();

        BillInfoFetcher2 fetcher = (BillInfoFetcher2) source.owner;
        ApiFactory apiFactory = OrderSubmitApi.factory;
        BillInfoRequest request = (BillInfoRequest) source.request;
        apiFactory.getClass();
        // Same as the ByChunk path except for the endpoint method and the trailing 1 given to the
        // observer and the error handler.
        fetcher.pendingRequest = (SubscriptionHandle) ApiFactory.retrofit.create(OrderSubmitApi.class)
                .getBillInfoByChunkPbObservable(request, ApiFactory.buildExtras(request.getBizType()))
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                        new OrderSubmitChunkObserver(startTime, (BillInfoFetcher2) source.owner, (BillInfoRequest) source.request, (ObservableEmitter) emitter, elapsedTime, 1),
                        new OrderSubmitFetcherErrorHandler((ObservableEmitter) emitter, startTime, (BillInfoRequest) source.request, 1));

        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1");
    }

    @Override
    public final void subscribe(Emitter<BillInfoResponse> emitter) {
        switch (kind) {
            case 0:
                subscribeByChunk(this, emitter);
                return;
            case 1:
                subscribeByChunkPb(this, emitter);
                return;
            default:
                return;
        }
    }

    public Object owner;
    public Object request;

    /**
     * owner must be the BillInfoFetcher2 that keeps the handle, and request is sent unchanged on
     * every subscribe.
     */
    public BillInfoFetcher3(BillInfoFetcher2 fetcher, BillInfoRequest request, int kind) {
        this.kind = kind;
        this.owner = fetcher;
        this.request = request;
    }
}
