/*
 * Shared property reference for SkuState.priceAfterCoupon, which its signature types as
 * PriceAfterCouponVO. get casts the receiver to SkuState and returns the result of
 * getPriceAfterCoupon without further processing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PriceAfterCouponAccessor extends PropertyReference1Impl {
    public static final PriceAfterCouponAccessor INSTANCE = new PriceAfterCouponAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getPriceAfterCoupon();
    }

    public PriceAfterCouponAccessor() {
        super(SkuState.class, "priceAfterCoupon", "getPriceAfterCoupon()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/vm/PriceAfterCouponVO;", 0);
    }
}
