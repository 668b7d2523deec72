/*
 * Exposes preOrderInfo of the sku.vm SkuState as a shared Kotlin property reference object.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPreOrderInfoProperty extends PropertyReference1Impl {
    public static final SkuPreOrderInfoProperty INSTANCE = new SkuPreOrderInfoProperty();

    @Override
    public final Object get(Object obj) {
        // Only a sku.vm SkuState passes this cast; the sku.sea.vm SkuState does not.
        return ((SkuState) obj).getPreOrderInfo();
    }

    public SkuPreOrderInfoProperty() {
        super(SkuState.class, "preOrderInfo", "getPreOrderInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/PreOrderInfo;", 0);
    }
}
