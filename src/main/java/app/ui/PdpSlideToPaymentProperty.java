/*
 * Shared property reference that returns PdpMainState's slide-to-payment module as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpSlideToPaymentProperty extends StatePropertyReference {
    public static final PdpSlideToPaymentProperty INSTANCE = new PdpSlideToPaymentProperty();

    public PdpSlideToPaymentProperty() {
        // The descriptor declares the getter's return type as Object, so no boxing happens in get.
        super(PdpMainState.class, "slideToPaymentModule", "getSlideToPaymentModule()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getSlideToPaymentModule();
    }
}
