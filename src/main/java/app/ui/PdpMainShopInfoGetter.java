/*
 * Shared INSTANCE reading shopInfo from a PdpMainState via getShopInfo. get throws
 * ClassCastException for a non-PdpMainState object, and the constructor describes the property by
 * name and SellerInfo getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainShopInfoGetter extends StatePropertyReference {
    public static final PdpMainShopInfoGetter INSTANCE = new PdpMainShopInfoGetter();

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShopInfo();
    }

    public PdpMainShopInfoGetter() {
        super(PdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
