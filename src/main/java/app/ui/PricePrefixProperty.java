/*
 * Property reference that reads pricePrefix from the sea-package SkuState through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class PricePrefixProperty extends StatePropertyReference {
    public static final PricePrefixProperty INSTANCE = new PricePrefixProperty();

    public PricePrefixProperty() {
        super(SkuState.class, "pricePrefix", "getPricePrefix()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException.
        return ((SkuState) obj).getPricePrefix();
    }
}
