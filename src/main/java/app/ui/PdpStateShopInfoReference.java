/*
 * Property reference singleton returning the shopInfo field of a PdpBodyState, read straight from
 * the field, while the superclass is given a getShopInfo signature returning SellerInfo.
 */
package app.ui;

public final class PdpStateShopInfoReference extends StatePropertyReference {
    public static final PdpStateShopInfoReference INSTANCE = new PdpStateShopInfoReference();

    @Override
    public Object get(Object obj) {
        return ((PdpBodyState) obj).shopInfo;
    }

    public PdpStateShopInfoReference() {
        super(PdpBodyState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
