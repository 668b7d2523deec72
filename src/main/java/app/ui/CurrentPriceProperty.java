/*
 * Property reference that reads the currentPrice string from the sea-package SkuState through
 * get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class CurrentPriceProperty extends StatePropertyReference {
    public static final CurrentPriceProperty INSTANCE = new CurrentPriceProperty();

    public CurrentPriceProperty() {
        super(SkuState.class, "currentPrice", "getCurrentPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other argument type fails this cast.
        return ((SkuState) obj).getCurrentPrice();
    }
}
