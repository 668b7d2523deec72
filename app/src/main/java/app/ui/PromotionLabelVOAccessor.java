/*
 * Property reference singleton for SkuState.promotionLabelVO, whose getter signature returns
 * PromotionExtraInfo. get casts the receiver to SkuState and returns the getter's value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PromotionLabelVOAccessor extends PropertyReference1Impl {
    public static final PromotionLabelVOAccessor INSTANCE = new PromotionLabelVOAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getPromotionLabelVO();
    }

    public PromotionLabelVOAccessor() {
        super(SkuState.class, "promotionLabelVO", "getPromotionLabelVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionExtraInfo;", 0);
    }
}
