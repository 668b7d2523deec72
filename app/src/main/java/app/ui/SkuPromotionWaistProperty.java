/*
 * Wraps getPromotionWaist() of the sku.vm SkuState as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SkuPromotionWaistProperty extends PropertyReference1Impl {
    public static final SkuPromotionWaistProperty INSTANCE = new SkuPromotionWaistProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getPromotionWaist();
    }

    public SkuPromotionWaistProperty() {
        // The signature gives a PromotionWaist return type and must match the getter that get
        // calls.
        super(SkuState.class, "promotionWaist", "getPromotionWaist()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PromotionWaist;", 0);
    }
}
