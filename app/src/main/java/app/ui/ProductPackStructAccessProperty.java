/*
 * Reads originalProductPackStruct from a SkuState through the same getter and signature as
 * OriginalProductPackStructProperty; INSTANCE is the shared reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class ProductPackStructAccessProperty extends PropertyReference1Impl {
    public static final ProductPackStructAccessProperty INSTANCE = new ProductPackStructAccessProperty();

    public Object get(Object skuState) {
        // A non-SkuState argument throws ClassCastException.
        return ((SkuState) skuState).getOriginalProductPackStruct();
    }

    public ProductPackStructAccessProperty() {
        super(SkuState.class, "originalProductPackStruct", "getOriginalProductPackStruct()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ProductPackStruct;", 0);
    }
}
