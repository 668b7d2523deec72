/*
 * Holds a purchase's mutable request and product ids, both starting empty, plus the IAP service
 * and a lazily built feedback questionnaire.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;

public final class PurchaseState {

    public String requestId = "";

    public String productId = "";

    public final IapService iapService = ServiceLocator26.get(IapService.class);

    public final Lazy6 questionnaire = LazyFactory2.lazy(new SessionFactory2());
}
