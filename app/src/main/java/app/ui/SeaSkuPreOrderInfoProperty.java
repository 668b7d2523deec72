/*
 * Exposes preOrderInfo of the sku.sea.vm SkuState through a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuPreOrderInfoProperty extends PropertyReference1Impl {
    public static final SeaSkuPreOrderInfoProperty INSTANCE = new SeaSkuPreOrderInfoProperty();

    @Override
    public final Object get(Object obj) {
        // The value is returned directly, so a null preOrderInfo yields null.
        return ((SkuState) obj).getPreOrderInfo();
    }

    public SeaSkuPreOrderInfoProperty() {
        super(SkuState.class, "preOrderInfo", "getPreOrderInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/PreOrderInfo;", 0);
    }
}
