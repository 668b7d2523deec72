/*
 * Singleton reference that reads isPriceHidden from a SkuState. get casts the receiver, calls the
 * boolean getter and returns the value boxed, and the constructor names the property and its Z
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PriceHiddenFlagAccessor extends PropertyReference1Impl {
    public static final PriceHiddenFlagAccessor INSTANCE = new PriceHiddenFlagAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).isPriceHidden();
    }

    public PriceHiddenFlagAccessor() {
        super(SkuState.class, "isPriceHidden", "isPriceHidden()Z", 0);
    }
}
