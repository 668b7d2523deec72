/*
 * Built once at class load, maps the TimeStatusResolver ordinals of UPDATE_REMAIN_TIME, ESTIMATING
 * and TIME_OUT to cases 1, 2 and 3; other ordinals stay 0, and a constant missing at runtime is
 * skipped by its catch.
 */
package app.ui;

public final class RemainTimeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TimeStatusResolver.values().length];
        try {
            iArr[TimeStatusResolver.UPDATE_REMAIN_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TimeStatusResolver.ESTIMATING.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[TimeStatusResolver.TIME_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
