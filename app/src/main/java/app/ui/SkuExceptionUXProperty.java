package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class SkuExceptionUXProperty extends _18oh {
    public static final SkuExceptionUXProperty INSTANCE = new SkuExceptionUXProperty();

    @Override
    public final Object get(Object obj) {
        // Casts to sku.vm.SkuState. The ExceptionUX object is returned without boxing, as the
        // descriptor says.
        return ((SkuState) obj).getExceptionUX();
    }

    public SkuExceptionUXProperty() {
        super(SkuState.class, "exceptionUX", "getExceptionUX()Lcom/ss/android/ugc/aweme/ecommerce/api/model/ExceptionUX;", 0);
    }
}
