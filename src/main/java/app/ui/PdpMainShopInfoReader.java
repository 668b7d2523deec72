/*
 * Reads shopInfo from PdpMainState as a reusable property reference. The constructor passes
 * PdpMainState, the name and the getter signature; get returns getShopInfo after a cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpMainShopInfoReader extends StatePropertyReference {
    public static final PdpMainShopInfoReader INSTANCE = new PdpMainShopInfoReader();

    @Override
    public Object get(Object obj) {
        return ((PdpMainState) obj).getShopInfo();
    }

    public PdpMainShopInfoReader() {
        super(PdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
