/*
 * Kotlin property reference object for SkuState's currentQuantityLimit, shared through INSTANCE;
 * the descriptor shows that the getter returns a QuantityLimit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaCurrentQuantityLimitRef extends PropertyReference1Impl {
    public static final SeaCurrentQuantityLimitRef INSTANCE;

    static {
        INSTANCE = new SeaCurrentQuantityLimitRef();
    }

    public SeaCurrentQuantityLimitRef() {
        super(SkuState.class, "currentQuantityLimit", "getCurrentQuantityLimit()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/QuantityLimit;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // The cast is unchecked, so any argument that is not a SkuState throws ClassCastException.
        return ((SkuState)state).getCurrentQuantityLimit();
    }
}
