/*
 * Exposes showToast of the sku.sea.vm SkuState, typed ToastMessageVO by its signature, as a shared
 * Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuShowToastProperty extends PropertyReference1Impl {
    public static final SeaSkuShowToastProperty INSTANCE = new SeaSkuShowToastProperty();

    @Override
    public final Object get(Object skuState) {
        // A non-SkuState argument throws ClassCastException, and a null argument throws
        // NullPointerException at the getter call.
        return ((SkuState) skuState).getShowToast();
    }

    public SeaSkuShowToastProperty() {
        super(SkuState.class, "showToast", "getShowToast()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/vo/ToastMessageVO;", 0);
    }
}
