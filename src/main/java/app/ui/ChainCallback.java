/*
 * Holds per-call state for a partner interceptor chain. The constructor takes the chain's call and
 * request info and starts a fresh InterceptContext. It defers the partner-keyed map until
 * getPartnerData or putPartnerData first touches it.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner;

import java.util.Map;

public final class ChainCallback {
    public final ApiCall<?> config;
    public final RequestInfoBundle requestInfo;
    public final InterceptContext interceptContext;
    public final DeferredValue partnerData;

    public ChainCallback(RealInterceptorChain chain) {
        this.config = chain.call;
        this.requestInfo = chain.getRequestInfo();
        this.interceptContext = new InterceptContext();
        // The map is built on the first getValue, so a call that never stores partner data never
        // creates it.
        this.partnerData = LazyFactory.lazy(new LinkedHashMapFactory());
    }

    public final Object getPartnerData(NetworkPartner partner) {
        // Returns null for a partner with no entry; a second put for the same partner replaces the
        // first.
        return ((Map<NetworkPartner, Object>) partnerData.getValue()).get(partner);
    }

    public final void putPartnerData(NetworkPartner partner, Object data) {
        ((Map<NetworkPartner, Object>) partnerData.getValue()).put(partner, data);
    }
}
