/*
 * Runs as a two-argument suspend lambda that reports completion of every paywall request in a
 * batch. invoke builds a fresh copy through create, carrying over the captured request list and
 * updater, and runs its body at once. The body calls onRequestComplete for each request in list
 * order and returns one Unit per request.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl$makePaywallNetworkCallVhs$4$1",
        f = "PaidContentVideoHotSwapServiceImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaywallBatchContinuation extends SuspendFunctionBase implements Function2 {

    public final List<PaywallRequest<Object>> requests;
    public final PaywallUpdater updater;

    public PaywallBatchContinuation(
            List<PaywallRequest<Object>> list,
            PaywallUpdater paywallUpdater,
            ContinuationHandle<? super PaywallBatchContinuation> continuation
    ) {
        super(2, (ContinuationHandle) continuation);
        this.requests = list;
        this.updater = paywallUpdater;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new PaywallBatchContinuation(this.requests, this.updater, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (ContinuationHandle) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same label must be passed to begin and end to close this trace section.
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$4$1");
        SuspendMarker.getCoroutineSuspended();

        ResultUtils.throwOnFailure(obj);

        List<PaywallRequest<Object>> requestList = this.requests;
        PaywallUpdater paywallUpdater = this.updater;

        // Sized from the request collection, falling back to 10; with three requests the result
        // holds three Unit entries.
        ArrayList arrayList = new ArrayList(CollectionHelper.collectionSizeOrDefault(requestList, 10));

        for (PaywallRequest<Object> paywallRequest : requestList) {
            // Called once per list entry, so a request listed twice is reported twice.
            paywallUpdater.onRequestComplete(paywallRequest);
            arrayList.add(Unit.INSTANCE);
        }

        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$4$1");
        return arrayList;
    }
}
