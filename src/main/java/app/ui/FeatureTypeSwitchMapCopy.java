/*
 * Builds the same table as FeatureTypeSwitchMap2. The array is sized from values(), so every
 * ordinal has a slot.
 */
package app.ui;

public final class FeatureTypeSwitchMapCopy {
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
