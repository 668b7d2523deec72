/*
 * Receives the result of an attribution-info request as an Rx-style observer and hands it on. A
 * failure only records a "request_failed" deferred event. A response records "request_success",
 * then passes its error code and data to the attribution manager together with the landing flag
 * and start time captured at construction. Completion and subscription are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.utils.AttributionInfoData;
import com.ss.android.ugc.aweme.utils.AttributionInfoResponse;

public final class AttributionInfoObserver implements RxObserver {
    public final boolean isFromLanding;
    public final long startTime;

    public AttributionInfoObserver(boolean isFromLanding, long startTime) {
        this.isFromLanding = isFromLanding;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        AttributionTracker attributionTracker = AttributionTracker.INSTANCE;
        attributionTracker.getClass();
        AttributionTracker.trackGgDeferredEvent("request_failed");
    }

    @Override
    public final void onNext(Object value) {
        // The cast assumes each emitted value is an AttributionInfoResponse; any other type throws
        // ClassCastException here.
        AttributionInfoResponse attributionInfoResponse = (AttributionInfoResponse) value;
        AttributionTracker attributionTracker = AttributionTracker.INSTANCE;
        attributionTracker.getClass();
        AttributionTracker.trackGgDeferredEvent("request_success");
        int errCode = attributionInfoResponse.errCode;
        AttributionInfoData data = attributionInfoResponse.data;
        AttributionManager attributionManager = AttributionManager.INSTANCE;
        boolean isFromLanding = this.isFromLanding;
        long startTime = this.startTime;
        attributionManager.getClass();
        // Labels the result source as "landing api" and passes an empty string as the last
        // argument.
        AttributionManager.handleAttributionResult(errCode, data, isFromLanding, startTime, "landing api", "");
    }

    @Override
    public final void onSubscribe(RxDisposable disposable) {
    }
}
