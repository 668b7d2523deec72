/*
 * Builds one table when the class loads, mapping each EffectType ordinal to a case number:
 * STRENGTH gives 1, SHADOW gives 2, and any other constant gives 0.
 */
package app.ui;

public final class EffectTypeSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$EffectType;

    static {
        int[] iArr = new int[EffectType.values().length];
        try {
            iArr[EffectType.STRENGTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EffectType.SHADOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EffectType = iArr;
    }
}
