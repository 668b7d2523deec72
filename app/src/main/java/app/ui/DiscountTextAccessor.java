/*
 * Shared reference to SkuState.discountText. get casts its argument to SkuState and returns the
 * String from getDiscountText, and the super call supplies the owner class, name and JVM
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiscountTextAccessor extends PropertyReference1Impl {
    public static final DiscountTextAccessor INSTANCE = new DiscountTextAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getDiscountText();
    }

    public DiscountTextAccessor() {
        super(SkuState.class, "discountText", "getDiscountText()Ljava/lang/String;", 0);
    }
}
