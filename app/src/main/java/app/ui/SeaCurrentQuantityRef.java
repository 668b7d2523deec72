/*
 * Kotlin property reference object for SkuState's currentQuantity, whose getter returns a kotlin
 * Pair, shared through INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaCurrentQuantityRef extends PropertyReference1Impl {
    public static final SeaCurrentQuantityRef INSTANCE;

    static {
        INSTANCE = new SeaCurrentQuantityRef();
    }

    public SeaCurrentQuantityRef() {
        super(SkuState.class, "currentQuantity", "getCurrentQuantity()Lkotlin/Pair;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // The cast is unchecked; an argument that is not a SkuState throws ClassCastException.
        return ((SkuState)state).getCurrentQuantity();
    }
}
