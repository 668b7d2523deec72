/*
 * Shared instance of a reference to PdpMainState's Long flashSaleCountDown. The super call stores
 * the owner class, the name and the getter's JVM signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainStateFlashSaleCountDownProperty extends StatePropertyReference {
    public static final PdpMainStateFlashSaleCountDownProperty INSTANCE = new PdpMainStateFlashSaleCountDownProperty();

    public PdpMainStateFlashSaleCountDownProperty() {
        super(PdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    /**
     * Casts the receiver, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleCountDown();
    }
}
