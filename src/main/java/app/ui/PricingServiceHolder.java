/*
 * getPricingService tries to obtain the MiniDramaPricingServiceImpl singleton as an
 * ISeriesPricingService. Any Throwable from getInstance is caught and wrapped in _00x9 rather than
 * propagated.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaPricingServiceImpl;
import com.ss.android.ugc.aweme.service.ISeriesPricingService;

import X._00x9;
import X._01ih;

public final class PricingServiceHolder {
    public static final PricingServiceHolder INSTANCE = new PricingServiceHolder();

    public static final ISeriesPricingService getPricingService() {
        Object obj;
        try {
            obj = MiniDramaPricingServiceImpl.getInstance();
            _01ih.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new _00x9(th);
            _01ih.constructor_impl(obj);
        }
        // When _01ih.isFailure_impl reports the value as a failure, null is returned instead of
        // the wrapper, so the final cast only sees the service or null.
        if (_01ih.isFailure_impl(obj)) {
            obj = null;
        }
        return (ISeriesPricingService) obj;
    }
}
