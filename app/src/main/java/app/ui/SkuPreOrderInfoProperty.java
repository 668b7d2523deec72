package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class SkuPreOrderInfoProperty extends _18oh {
    public static final SkuPreOrderInfoProperty INSTANCE = new SkuPreOrderInfoProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getPreOrderInfo();
    }

    public SkuPreOrderInfoProperty() {
        // The PreOrderInfo type in the descriptor must stay in step with SkuState.getPreOrderInfo
        // if that return type changes package.
        super(SkuState.class, "preOrderInfo", "getPreOrderInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/PreOrderInfo;", 0);
    }
}
