/*
 * Property reference that reads originalPrice from the sea-package SkuState, through the same
 * getter OriginalPriceProperty uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class OriginalPriceAltProperty extends StatePropertyReference {
    public static final OriginalPriceAltProperty INSTANCE = new OriginalPriceAltProperty();

    public OriginalPriceAltProperty() {
        super(SkuState.class, "originalPrice", "getOriginalPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Non-SkuState arguments fail with ClassCastException.
        return ((SkuState) obj).getOriginalPrice();
    }
}
