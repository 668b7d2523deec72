/*
 * One shared reference object for PdpMainState's Integer flashSaleState. The base class gets the
 * owner, the name and the getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainStateFlashSaleStateProperty extends StatePropertyReference {
    public static final PdpMainStateFlashSaleStateProperty INSTANCE = new PdpMainStateFlashSaleStateProperty();

    public PdpMainStateFlashSaleStateProperty() {
        super(PdpMainState.class, "flashSaleState", "getFlashSaleState()Ljava/lang/Integer;", 0);
    }

    /**
     * A non-PdpMainState argument throws ClassCastException at the cast.
     */
    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleState();
    }
}
