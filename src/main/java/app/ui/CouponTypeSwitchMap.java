/*
 * Maps IncentiveTaskType ordinals to case numbers: COUPON to 1, COUPON_V2 to 2, and every other
 * constant, or one missing at run time, to 0.
 */
package app.ui;

public final class CouponTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$IncentiveTaskType;

    static {
        int[] ordinals = new int[IncentiveTaskType.values().length];
        try {
            ordinals[IncentiveTaskType.COUPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IncentiveTaskType.COUPON_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IncentiveTaskType = ordinals;
    }
}
