/*
 * Property reference that reads originalPrice from the sea-package SkuState, giving generic access
 * to it through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class OriginalPriceProperty extends StatePropertyReference {
    public static final OriginalPriceProperty INSTANCE = new OriginalPriceProperty();

    public OriginalPriceProperty() {
        super(SkuState.class, "originalPrice", "getOriginalPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException.
        return ((SkuState) obj).getOriginalPrice();
    }
}
