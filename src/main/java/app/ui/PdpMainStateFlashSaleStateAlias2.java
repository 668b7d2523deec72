/*
 * Another singleton reference to PdpMainState's Integer flashSaleState, built with the same owner
 * class, name and getter signature as the other references.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainStateFlashSaleStateAlias2 extends StatePropertyReference {
    public static final PdpMainStateFlashSaleStateAlias2 INSTANCE = new PdpMainStateFlashSaleStateAlias2();

    public PdpMainStateFlashSaleStateAlias2() {
        super(PdpMainState.class, "flashSaleState", "getFlashSaleState()Ljava/lang/Integer;", 0);
    }

    /**
     * Casts the receiver; any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((PdpMainState) receiver).getFlashSaleState();
    }
}
