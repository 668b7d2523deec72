/*
 * Reads promotionWaist from the sku.vm SkuState through its own singleton Kotlin property
 * reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPromotionWaistProperty2 extends PropertyReference1Impl {
    public static final SkuPromotionWaistProperty2 INSTANCE = new SkuPromotionWaistProperty2();

    @Override
    public final Object get(Object obj) {
        // The value passes through unchanged, so a null promotionWaist returns null.
        return ((SkuState) obj).getPromotionWaist();
    }

    public SkuPromotionWaistProperty2() {
        super(SkuState.class, "promotionWaist", "getPromotionWaist()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionWaist;", 0);
    }
}
