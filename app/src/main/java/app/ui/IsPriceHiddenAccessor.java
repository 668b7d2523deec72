/*
 * Read-only reference to SkuState.isPriceHidden. The getter returns a primitive boolean (signature
 * Z), which is boxed to a Boolean when get returns it as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsPriceHiddenAccessor extends PropertyReference1Impl {
    public static final IsPriceHiddenAccessor INSTANCE = new IsPriceHiddenAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).isPriceHidden();
    }

    public IsPriceHiddenAccessor() {
        super(SkuState.class, "isPriceHidden", "isPriceHidden()Z", 0);
    }
}
