package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

/**
 * Uses the sku.sea.vm SkuState, which is a different class from sku.vm.SkuState despite the shared
 * name.
 */
public final class SeaSkuShowLoadingViewProperty extends _18oh {
    public static final SeaSkuShowLoadingViewProperty INSTANCE = new SeaSkuShowLoadingViewProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SkuState) obj).getShowLoadingView());
    }

    public SeaSkuShowLoadingViewProperty() {
        super(SkuState.class, "showLoadingView", "getShowLoadingView()Z", 0);
    }
}
