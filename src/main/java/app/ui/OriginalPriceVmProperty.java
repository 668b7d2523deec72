/*
 * Property reference that reads originalPrice from the SkuState in the sku.vm package. That is a
 * different class from the sea.vm SkuState read by OriginalPriceProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class OriginalPriceVmProperty extends StatePropertyReference {
    public static final OriginalPriceVmProperty INSTANCE = new OriginalPriceVmProperty();

    public OriginalPriceVmProperty() {
        super(SkuState.class, "originalPrice", "getOriginalPrice()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getOriginalPrice();
    }
}
