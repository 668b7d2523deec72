package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads showFloatShop from SeaPdpMainState. The Boolean may be null, per the object descriptor.
 */
public final class SeaPdpShowFloatShopProperty extends _18oh {

    public static final SeaPdpShowFloatShopProperty INSTANCE = new SeaPdpShowFloatShopProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getShowFloatShop();
    }

    public SeaPdpShowFloatShopProperty() {
        super(SeaPdpMainState.class, "showFloatShop", "getShowFloatShop()Ljava/lang/Boolean;", 0);
    }
}
