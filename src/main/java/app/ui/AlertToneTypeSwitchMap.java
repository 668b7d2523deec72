/*
 * Builds a lookup table indexed by AlertToneType ordinal and sized to the number of constants.
 * Ordinal 0 maps to 1, ordinal 1 maps to 2, and any further ordinals keep 0. Each write is guarded
 * against NoSuchFieldError.
 */
package app.ui;

public final class AlertToneTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AlertToneType;

    // maps enum ordinals to switch case labels
    static {
        int[] iArr = new int[AlertToneType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$ui$AlertToneType = iArr;
    }
}
