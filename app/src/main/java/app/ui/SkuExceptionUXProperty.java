/*
 * Wraps getExceptionUX() of the sku.vm SkuState, not the sku.sea.vm one, in a shared Kotlin
 * property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuExceptionUXProperty extends PropertyReference1Impl {
    public static final SkuExceptionUXProperty INSTANCE = new SkuExceptionUXProperty();

    @Override
    public final Object get(Object obj) {
        // The getter result is returned unchanged, null included.
        return ((SkuState) obj).getExceptionUX();
    }

    public SkuExceptionUXProperty() {
        super(SkuState.class, "exceptionUX", "getExceptionUX()Lcom/ss/android/ugc/aweme/ecommerce/api/model/ExceptionUX;", 0);
    }
}
