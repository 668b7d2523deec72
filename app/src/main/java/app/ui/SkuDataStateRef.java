/*
 * Property reference to SkuState's skuDataState, typed SkuDataState in the signature passed to
 * super; get casts its argument and returns that value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class SkuDataStateRef extends PropertyReference1Impl {
    public static final SkuDataStateRef INSTANCE = new SkuDataStateRef();

    public SkuDataStateRef() {
        super(SkuState.class, "skuDataState", "getSkuDataState()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/SkuDataState;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getSkuDataState();
    }
}
