/*
 * Property reference that reads discountText from the sea-package SkuState, through the same
 * getter DiscountTextProperty uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class DiscountTextAltProperty extends StatePropertyReference {
    public static final DiscountTextAltProperty INSTANCE = new DiscountTextAltProperty();

    public DiscountTextAltProperty() {
        super(SkuState.class, "discountText", "getDiscountText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SkuState argument fails with ClassCastException.
        return ((SkuState) obj).getDiscountText();
    }
}
