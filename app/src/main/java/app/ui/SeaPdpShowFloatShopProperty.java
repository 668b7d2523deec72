/*
 * Kotlin property reference that reads showFloatShop from a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpShowFloatShopProperty extends PropertyReference1Impl {

    public static final SeaPdpShowFloatShopProperty INSTANCE = new SeaPdpShowFloatShopProperty();

    @Override
    public final Object get(Object obj) {
        // The Boolean is returned without unboxing, so a null passes through; other receiver types
        // throw ClassCastException.
        return ((SeaPdpMainState) obj).getShowFloatShop();
    }

    public SeaPdpShowFloatShopProperty() {
        super(SeaPdpMainState.class, "showFloatShop", "getShowFloatShop()Ljava/lang/Boolean;", 0);
    }
}
