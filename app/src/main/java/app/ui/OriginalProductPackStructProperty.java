/*
 * Kotlin property reference to SkuState.originalProductPackStruct, returning the ProductPackStruct
 * held in the state; lookups reuse INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class OriginalProductPackStructProperty extends PropertyReference1Impl {
    public static final OriginalProductPackStructProperty INSTANCE = new OriginalProductPackStructProperty();

    public Object get(Object obj) {
        return ((SkuState) obj).getOriginalProductPackStruct();
    }

    public OriginalProductPackStructProperty() {
        // The name and getter signature given here are what Kotlin reflection reports as this
        // property's identity, so they track SkuState's getter.
        super(SkuState.class, "originalProductPackStruct", "getOriginalProductPackStruct()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ProductPackStruct;", 0);
    }
}
