/*
 * Singleton property reference to couponReset of OrderSubmitState, a WrapperData. Its get reads
 * the field directly.
 */
package app.ui;

public final class CouponResetProperty extends StatePropertyReference {
    public static final CouponResetProperty INSTANCE = new CouponResetProperty();

    public CouponResetProperty() {
        super(OrderSubmitState.class, "couponReset", "getCouponReset()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).couponReset;
    }
}
