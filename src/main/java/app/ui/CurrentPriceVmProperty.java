/*
 * Property reference that reads currentPrice from the SkuState in the sku.vm package, not from the
 * sea.vm SkuState used by CurrentPriceProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class CurrentPriceVmProperty extends StatePropertyReference {
    public static final CurrentPriceVmProperty INSTANCE = new CurrentPriceVmProperty();

    public CurrentPriceVmProperty() {
        super(SkuState.class, "currentPrice", "getCurrentPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getCurrentPrice();
    }
}
