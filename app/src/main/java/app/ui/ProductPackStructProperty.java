/*
 * Kotlin property reference that yields a SkuState's originalProductPackStruct; its owner, name
 * and getter signature match OriginalProductPackStructProperty and
 * ProductPackStructAccessProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class ProductPackStructProperty extends PropertyReference1Impl {
    public static final ProductPackStructProperty INSTANCE = new ProductPackStructProperty();

    public Object get(Object skuState) {
        // Other argument types throw ClassCastException.
        return ((SkuState) skuState).getOriginalProductPackStruct();
    }

    public ProductPackStructProperty() {
        super(SkuState.class, "originalProductPackStruct", "getOriginalProductPackStruct()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ProductPackStruct;", 0);
    }
}
