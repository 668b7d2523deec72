/*
 * Kotlin property reference that reads showFloatShop from a PdpMainState through a shared
 * INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpShowFloatShopProperty extends PropertyReference1Impl {

    public static final PdpShowFloatShopProperty INSTANCE = new PdpShowFloatShopProperty();

    @Override
    public final Object get(Object obj) {
        // The Boolean object is returned unchanged, so a null passes through to the caller.
        return ((PdpMainState) obj).getShowFloatShop();
    }

    public PdpShowFloatShopProperty() {
        super(PdpMainState.class, "showFloatShop", "getShowFloatShop()Ljava/lang/Boolean;", 0);
    }
}
