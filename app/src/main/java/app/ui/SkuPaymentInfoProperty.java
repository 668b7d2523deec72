/*
 * Exposes paymentInfo of the sku.vm SkuState through a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPaymentInfoProperty extends PropertyReference1Impl {
    public static final SkuPaymentInfoProperty INSTANCE = new SkuPaymentInfoProperty();

    @Override
    public final Object get(Object skuState) {
        return ((SkuState) skuState).getPaymentInfo();
    }

    public SkuPaymentInfoProperty() {
        // The signature names a PaymentInfo return type, unlike the PdpPaymentModule read from the
        // sku.sea.vm SkuState.
        super(SkuState.class, "paymentInfo", "getPaymentInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/dto/PaymentInfo;", 0);
    }
}
