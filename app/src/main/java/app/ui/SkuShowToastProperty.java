/*
 * Exposes showToast of the sku.vm SkuState, typed ToastMessageVO by its signature, as a shared
 * Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuShowToastProperty extends PropertyReference1Impl {
    public static final SkuShowToastProperty INSTANCE = new SkuShowToastProperty();

    @Override
    public final Object get(Object skuState) {
        // The argument must be a sku.vm SkuState, or the cast throws.
        return ((SkuState) skuState).getShowToast();
    }

    public SkuShowToastProperty() {
        super(SkuState.class, "showToast", "getShowToast()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/vo/ToastMessageVO;", 0);
    }
}
