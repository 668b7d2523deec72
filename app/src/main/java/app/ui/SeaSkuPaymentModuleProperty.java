/*
 * Wraps getPaymentModule() of the sku.sea.vm SkuState as a shared Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuPaymentModuleProperty extends PropertyReference1Impl {
    public static final SeaSkuPaymentModuleProperty INSTANCE = new SeaSkuPaymentModuleProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getPaymentModule();
    }

    public SeaSkuPaymentModuleProperty() {
        // The signature records a PdpPaymentModule return type, and it must stay in step with the
        // getter called by get.
        super(SkuState.class, "paymentModule", "getPaymentModule()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpPaymentModule;", 0);
    }
}
