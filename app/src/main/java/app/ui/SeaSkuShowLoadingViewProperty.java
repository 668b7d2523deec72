/*
 * Exposes the boolean showLoadingView of the sku.sea.vm SkuState as a singleton Kotlin property
 * reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuShowLoadingViewProperty extends PropertyReference1Impl {
    public static final SeaSkuShowLoadingViewProperty INSTANCE = new SeaSkuShowLoadingViewProperty();

    @Override
    public final Object get(Object obj) {
        // Boolean.valueOf boxes the primitive, since get must return an Object.
        return Boolean.valueOf(((SkuState) obj).getShowLoadingView());
    }

    public SeaSkuShowLoadingViewProperty() {
        super(SkuState.class, "showLoadingView", "getShowLoadingView()Z", 0);
    }
}
