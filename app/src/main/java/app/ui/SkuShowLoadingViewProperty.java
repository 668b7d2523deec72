package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class SkuShowLoadingViewProperty extends _18oh {
    public static final SkuShowLoadingViewProperty INSTANCE = new SkuShowLoadingViewProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SkuState) obj).getShowLoadingView());
    }

    public SkuShowLoadingViewProperty() {
        // The "Z" in the descriptor marks a boolean return, matching the Boolean boxed in get.
        super(SkuState.class, "showLoadingView", "getShowLoadingView()Z", 0);
    }
}
