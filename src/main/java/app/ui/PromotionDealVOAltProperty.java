/*
 * Property reference that reads promotionDealVO from the sea-package SkuState, like
 * PromotionDealVOProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class PromotionDealVOAltProperty extends StatePropertyReference {
    public static final PromotionDealVOAltProperty INSTANCE = new PromotionDealVOAltProperty();

    public PromotionDealVOAltProperty() {
        // The name is promotionDealVO, but the descriptor's return type is PromotionLabelVO; both
        // must match the real getter.
        super(SkuState.class, "promotionDealVO", "getPromotionDealVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionLabelVO;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getPromotionDealVO();
    }
}
