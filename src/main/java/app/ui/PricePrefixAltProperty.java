/*
 * Property reference that reads pricePrefix from the sea-package SkuState, through the same getter
 * PricePrefixProperty uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class PricePrefixAltProperty extends StatePropertyReference {
    public static final PricePrefixAltProperty INSTANCE = new PricePrefixAltProperty();

    public PricePrefixAltProperty() {
        super(SkuState.class, "pricePrefix", "getPricePrefix()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Non-SkuState arguments fail with ClassCastException.
        return ((SkuState) obj).getPricePrefix();
    }
}
