/*
 * Property reference that reads discountText from the sea-package SkuState, giving generic access
 * to it through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class DiscountTextProperty extends StatePropertyReference {
    public static final DiscountTextProperty INSTANCE = new DiscountTextProperty();

    public DiscountTextProperty() {
        super(SkuState.class, "discountText", "getDiscountText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException.
        return ((SkuState) obj).getDiscountText();
    }
}
