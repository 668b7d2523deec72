/*
 * Runs as a suspend lambda that marks paywall requests as started and queued on an updater. The
 * single request, if present, is first reported as started. With the single-bind kill switch on,
 * only that request is queued; with it off, every request in the list is queued in order. invoke
 * builds a fresh copy through create with the same captured request, list and updater, and runs
 * the body at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.SubsPaywallSingleBindKillSwitch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendBody;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl$makePaywallNetworkCallVhs$2",
        f = "PaidContentVideoHotSwapServiceImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PaywallSingleBindLambda extends SuspendFunctionBase implements Function2 {

    public final List<PaywallRequest<Object>> requests;
    public final PaywallRequest<Object> request;
    public final PaywallUpdater updater;

    public PaywallSingleBindLambda(
            PaywallRequest<Object> paywallRequest,
            List<PaywallRequest<Object>> list,
            PaywallUpdater paywallUpdater,
            ContinuationHandle<? super PaywallSingleBindLambda> continuation
    ) {
        super(2, (ContinuationHandle) continuation);
        this.request = paywallRequest;
        this.requests = list;
        this.updater = paywallUpdater;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new PaywallSingleBindLambda(
                this.request,
                this.requests,
                this.updater,
                (ContinuationHandle) continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (ContinuationHandle) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$2");
        SuspendMarker.getCoroutineSuspended();

        ResultUtils.throwOnFailure(obj);

        PaywallRequest<Object> singleRequest = this.request;
        // A null single request skips onRequestStart but does not stop the list branch below.
        if (singleRequest != null) {
            this.updater.onRequestStart(singleRequest);
        }

        Object result;
        // With the switch on, the list is ignored and the result is Unit, or null when there is no
        // single request.
        if (SubsPaywallSingleBindKillSwitch.INSTANCE.isEnabled()) {
            PaywallRequest<Object> killSwitchRequest = this.request;
            if (killSwitchRequest != null) {
                this.updater.onRequestQueued(killSwitchRequest);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else {
            List<PaywallRequest<Object>> requestList = this.requests;
            PaywallUpdater paywallUpdater = this.updater;

            // Sized from the list, falling back to 10; three queued requests yield a result list
            // of three Unit entries.
            ArrayList arrayList = new ArrayList(CollectionHelper.collectionSizeOrDefault(requestList, 10));
            result = arrayList;
            // The single request is not singled out here, so if it also sits in the list it is
            // started once above and queued once from the list.
            for (PaywallRequest<Object> paywallRequest : requestList) {
                paywallUpdater.onRequestQueued(paywallRequest);
                arrayList.add(Unit.INSTANCE);
            }
        }

        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$2");
        return result;
    }
}
