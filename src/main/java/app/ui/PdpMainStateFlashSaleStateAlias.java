/*
 * Singleton property reference to PdpMainState's Integer flashSaleState, identified to the base
 * class by owner, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainStateFlashSaleStateAlias extends StatePropertyReference {
    public static final PdpMainStateFlashSaleStateAlias INSTANCE = new PdpMainStateFlashSaleStateAlias();

    public PdpMainStateFlashSaleStateAlias() {
        super(PdpMainState.class, "flashSaleState", "getFlashSaleState()Ljava/lang/Integer;", 0);
    }

    /**
     * A receiver that is not a PdpMainState fails the cast with ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleState();
    }
}
