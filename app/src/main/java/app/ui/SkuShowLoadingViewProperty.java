/*
 * Exposes the boolean showLoadingView of the sku.vm SkuState as a singleton Kotlin property
 * reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuShowLoadingViewProperty extends PropertyReference1Impl {
    public static final SkuShowLoadingViewProperty INSTANCE = new SkuShowLoadingViewProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SkuState) obj).getShowLoadingView());
    }

    public SkuShowLoadingViewProperty() {
        // The Z in the signature marks a boolean return, which get boxes.
        super(SkuState.class, "showLoadingView", "getShowLoadingView()Z", 0);
    }
}
