/*
 * Property reference over PdpMainState.shopInfo, held as a single INSTANCE. get casts its argument
 * and calls getShopInfo, and the constructor passes the property name and its SellerInfo-returning
 * getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainShopInfoProperty extends StatePropertyReference {
    public static final PdpMainShopInfoProperty INSTANCE = new PdpMainShopInfoProperty();

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShopInfo();
    }

    public PdpMainShopInfoProperty() {
        super(PdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
