/*
 * Exposes exceptionUX of the SkuState in the sku.sea.vm package, which is distinct from the sku.vm
 * SkuState, as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuExceptionUXProperty extends PropertyReference1Impl {
    public static final SeaSkuExceptionUXProperty INSTANCE = new SeaSkuExceptionUXProperty();

    @Override
    public final Object get(Object obj) {
        // Any other object fails this cast, including the sku.vm SkuState.
        return ((SkuState) obj).getExceptionUX();
    }

    public SeaSkuExceptionUXProperty() {
        super(SkuState.class, "exceptionUX", "getExceptionUX()Lcom/ss/android/ugc/aweme/ecommerce/api/model/ExceptionUX;", 0);
    }
}
