/*
 * Maps IapErrorCode ordinals to switch branch numbers: FEATURE_NOT_SUPPORTED to 1, TIME_OUT to 2,
 * and every other code to 0, the value left by array creation.
 */
package app.ui;

public final class FeatureTypeSwitchMap2 {
    public static final int[] $SwitchMap$X$IapErrorCode;

    static {
        int[] mapping = new int[IapErrorCode.values().length];
        try {
            mapping[IapErrorCode.FEATURE_NOT_SUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IapErrorCode.TIME_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$IapErrorCode = mapping;
    }
}
