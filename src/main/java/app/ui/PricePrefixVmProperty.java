/*
 * Property reference that reads pricePrefix from the sku.vm SkuState, not from the sea.vm SkuState
 * that PricePrefixProperty reads.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class PricePrefixVmProperty extends StatePropertyReference {
    public static final PricePrefixVmProperty INSTANCE = new PricePrefixVmProperty();

    public PricePrefixVmProperty() {
        super(SkuState.class, "pricePrefix", "getPricePrefix()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing a sea.vm SkuState here fails the cast.
        return ((SkuState) obj).getPricePrefix();
    }
}
