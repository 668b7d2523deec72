/*
 * Property reference that reads promotionDealVO from the sea-package SkuState through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class PromotionDealVOProperty extends StatePropertyReference {
    public static final PromotionDealVOProperty INSTANCE = new PromotionDealVOProperty();

    public PromotionDealVOProperty() {
        super(SkuState.class, "promotionDealVO", "getPromotionDealVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionLabelVO;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returned as Object; the PromotionLabelVO type appears only in the descriptor.
        return ((SkuState) obj).getPromotionDealVO();
    }
}
