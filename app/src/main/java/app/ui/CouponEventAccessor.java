/*
 * Property reference singleton that reads the CouponClaimedEvent held in a SkuState's couponEvent.
 * get casts its Object argument to SkuState before calling getCouponEvent and returns whatever
 * that getter yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CouponEventAccessor extends PropertyReference1Impl {
    public static final CouponEventAccessor INSTANCE = new CouponEventAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getCouponEvent();
    }

    public CouponEventAccessor() {
        super(SkuState.class, "couponEvent", "getCouponEvent()Lcom/ss/android/ugc/aweme/ecommerce/base/coupon/CouponClaimedEvent;", 0);
    }
}
