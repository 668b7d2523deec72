/*
 * Error consumer for chunked bill-info requests. It logs "onFailed, " followed by the error
 * message, forwards the throwable to the stored emitter, and reports the failure with its message,
 * the time elapsed since the request started, and the request's first-load flag. The two variants
 * run exactly the same steps and differ only in the trace section label, so a change to one body
 * normally belongs in the other too.
 */
package Y;

import app.ui.Consumer2;
import app.ui.EventTracker25;
import app.ui.Logger16;
import app.ui.OrderChunkEmitter;
import app.ui.OrderEmitter;
import app.ui.StringBuilderUtils;
import app.ui.TraceSection;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;

public class OrderSubmitFetcherErrorHandler implements Consumer2 {
    public long startTime;
    /**
     * Set from an OrderChunkEmitter but cast to OrderEmitter when used; a value of another type
     * fails at the cast.
     */
    public Object observer;
    /**
     * Cast to BillInfoRequest only to read its first-load flag for the report.
     */
    public Object request;
    // Selects which callback body accept runs
    public final int variant;

    public OrderSubmitFetcherErrorHandler(OrderChunkEmitter orderChunkEmitter, long startTime, BillInfoRequest billInfoRequest, int variant) {
        this.variant = variant;
        this.observer = orderChunkEmitter;
        this.startTime = startTime;
        this.request = billInfoRequest;
    }

    // Logs the failure, forwards it to the observer and reports it with the elapsed time
    public static final void onRequestByChunkFailed(OrderSubmitFetcherErrorHandler task, Object it) {
        TraceSection.begin("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1$2");
        // The consumer expects a Throwable; any other value throws ClassCastException here, before
        // anything is logged or forwarded.
        Throwable error = (Throwable) it;
        String logMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailed, ").append(error.getMessage()));
        Logger16.log(logMessage);
        ((OrderEmitter) task.observer).onError(error);
        long currentTimeMillis = System.currentTimeMillis();
        String message = error.getMessage();
        // Wall-clock milliseconds since the request started: a start of 1000 and a current time of
        // 1350 give 350.
        Long duration = currentTimeMillis - task.startTime;
        Boolean firstLoad = ((BillInfoRequest) task.request).getFirstLoad();
        EventTracker25.reportBillInfoFailed(message, duration, firstLoad);
        TraceSection.end("OrderSubmitFetcher@a6d2.requestByChunkObservable$observer$1$2");
    }

    // Logs the failure, forwards it to the observer and reports it with the elapsed time
    public static final void onPayInfoChunkFailed(OrderSubmitFetcherErrorHandler task, Object it) {
        TraceSection.begin("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1$2");
        Throwable error = (Throwable) it;
        String logMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailed, ").append(error.getMessage()));
        Logger16.log(logMessage);
        ((OrderEmitter) task.observer).onError(error);
        long currentTimeMillis = System.currentTimeMillis();
        String message = error.getMessage();
        // Computed exactly as in onRequestByChunkFailed: current time minus startTime, boxed as a
        // Long.
        Long duration = currentTimeMillis - task.startTime;
        Boolean firstLoad = ((BillInfoRequest) task.request).getFirstLoad();
        EventTracker25.reportBillInfoFailed(message, duration, firstLoad);
        TraceSection.end("OrderSubmitFetcher@a6d2.requestByChunkPbObservable$observer$1$2");
    }

    @Override
    public final void accept(Object obj) {
        // Variants other than 0 and 1 drop the error completely: no log, no forwarding and no
        // report.
        switch (this.variant) {
            case 0:
                onRequestByChunkFailed(this, obj);
                return;
            case 1:
                onPayInfoChunkFailed(this, obj);
                return;
            default:
                return;
        }
    }
}
