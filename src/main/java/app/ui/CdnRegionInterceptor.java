/*
 * Lets each request proceed, then records the x-tt-app-cdn-region response header as the current
 * region with source "cdn" and notifies RegionStore2's observers. The response is returned
 * unchanged.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CdnRegionInterceptor implements Interceptor {
    @Override // app.ui.Interceptor
    public final ApiResponse intercept(InterceptorChain3 interceptorChain3) {
        // The chain passed in must be a RealInterceptorChain, or this cast throws.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) interceptorChain3;
        ApiResponse apiResponseProceed = realInterceptorChain.proceed(realInterceptorChain.request);
        boolean zIsIdSource = RegionStore2.currentRegion.isIdSource();
        AtomicBoolean atomicBoolean = RegionStore2.cdnFlag;
        // Take the CDN region from the response header once, unless a region is already known
        if (!atomicBoolean.get() && !zIsIdSource) {
            HttpHeader2 header = apiResponseProceed.response.getHeader("x-tt-app-cdn-region");
            String string = header != null ? header.value : null;
            if (!(string == null || string.length() == 0)) {
                atomicBoolean.set(true);
                // A header value of "SG" sets Region2("SG", "cdn"). An absent or empty header
                // leaves cdnFlag false, so later responses are still checked.
                RegionStore2.currentRegion = new Region2(string, "cdn");
                RegionStore2.INSTANCE.notifyObservers();
            }
        }
        return apiResponseProceed;
    }
}
