/*
 * Singleton property reference that returns the shopInfo of a PdpMainState through getShopInfo.
 * The superclass receives the owning class, the name shopInfo and a getter signature returning
 * SellerInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainShopInfoAccessor extends StatePropertyReference {
    public static final PdpMainShopInfoAccessor INSTANCE = new PdpMainShopInfoAccessor();

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShopInfo();
    }

    public PdpMainShopInfoAccessor() {
        super(PdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
