/*
 * Single-instance property reference for the shopInfo value of PdpMainState. get casts the state
 * object and returns getShopInfo, and a null argument raises NullPointerException at that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainShopInfoReference extends StatePropertyReference {
    public static final PdpMainShopInfoReference INSTANCE = new PdpMainShopInfoReference();

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShopInfo();
    }

    public PdpMainShopInfoReference() {
        super(PdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
