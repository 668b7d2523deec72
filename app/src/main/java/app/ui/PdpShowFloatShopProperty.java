package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads showFloatShop from PdpMainState. The Boolean may be null, per the object descriptor.
 */
public final class PdpShowFloatShopProperty extends _18oh {

    public static final PdpShowFloatShopProperty INSTANCE = new PdpShowFloatShopProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getShowFloatShop();
    }

    public PdpShowFloatShopProperty() {
        super(PdpMainState.class, "showFloatShop", "getShowFloatShop()Ljava/lang/Boolean;", 0);
    }
}
