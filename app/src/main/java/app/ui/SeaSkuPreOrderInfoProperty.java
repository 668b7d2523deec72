package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SeaSkuPreOrderInfoProperty extends _18oh {
    public static final SeaSkuPreOrderInfoProperty INSTANCE = new SeaSkuPreOrderInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getPreOrderInfo();
    }

    public SeaSkuPreOrderInfoProperty() {
        // The state class is the sea SkuState, but the PreOrderInfo type in the descriptor comes
        // from the shared sku.model.dto package.
        super(SkuState.class, "preOrderInfo", "getPreOrderInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/PreOrderInfo;", 0);
    }
}
