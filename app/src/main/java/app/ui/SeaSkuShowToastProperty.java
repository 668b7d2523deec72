package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

/**
 * Targets the sea SkuState class, so a sku.vm.SkuState passed to get fails the cast.
 */
public final class SeaSkuShowToastProperty extends _18oh {
    public static final SeaSkuShowToastProperty INSTANCE = new SeaSkuShowToastProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getShowToast();
    }

    public SeaSkuShowToastProperty() {
        super(SkuState.class, "showToast", "getShowToast()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/vo/ToastMessageVO;", 0);
    }
}
