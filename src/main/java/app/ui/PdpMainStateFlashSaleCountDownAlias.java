/*
 * Singleton property reference that reads flashSaleCountDown, a Long, from a PdpMainState. The
 * constructor records the owner class, the property name and the JVM getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainStateFlashSaleCountDownAlias extends StatePropertyReference {
    public static final PdpMainStateFlashSaleCountDownAlias INSTANCE = new PdpMainStateFlashSaleCountDownAlias();

    public PdpMainStateFlashSaleCountDownAlias() {
        super(PdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    /**
     * The cast means any argument that is not a PdpMainState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleCountDown();
    }
}
