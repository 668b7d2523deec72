/*
 * Holds the resumption state of makePaywallNetworkCallVhs on the paid-content hot-swap service.
 * When resumed, it stores the incoming result, sets the sign bit of label, and calls that method
 * again with this continuation, returning whatever it returns.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl",
        f = "PaidContentVideoHotSwapServiceImpl.kt",
        l = {440, 510},
        m = "makePaywallNetworkCallVhs"
)
public final class PaywallNetworkCallContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    // These fields are not written in this class; only result and label are set here, in
    // invokeSuspend.
    public Object scope;
    public LifecycleCoroutineScope lifecycleScope;
    public PaywallUpdater updater;
    public PaywallRequest awemeObj;
    public Aweme awemeParam;
    public Object firstSpilled;
    public Object secondSpilled;
    public final PaidContentVideoHotSwapServiceImpl service;
    public PaywallNetworkCallContinuation(PaidContentVideoHotSwapServiceImpl paidContentVideoHotSwapServiceImpl, ContinuationHandle<? super PaywallNetworkCallContinuation> continuation) {
        super((ContinuationHandle) continuation);
        service = paidContentVideoHotSwapServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object res;
        // Every other argument is passed as null or false, with this continuation last.
        res = this.service.makePaywallNetworkCallVhs(null, null, null, null, null, null, false, this);
        TraceLogger.end("PaidContentVideoHotSwapServiceImpl@1955.makePaywallNetworkCallVhs$1");
        return res;
    }
}
