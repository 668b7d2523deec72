/*
 * Property reference that reads currentPrice from the sea-package SkuState, through the same
 * getter CurrentPriceProperty uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class CurrentPriceAltProperty extends StatePropertyReference {
    public static final CurrentPriceAltProperty INSTANCE = new CurrentPriceAltProperty();

    public CurrentPriceAltProperty() {
        // The descriptor must match the getter called in get.
        super(SkuState.class, "currentPrice", "getCurrentPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getCurrentPrice();
    }
}
