/*
 * Filled once at class load, indexed by EmphasisLevel ordinal: PRIMARY 1, SECONDARY 2,
 * CONST_SECONDARY 3, others 0. A constant missing at runtime throws NoSuchFieldError, which is
 * caught, leaving its slot 0.
 */
package app.ui;

// Switch table mapping EmphasisLevel ordinals to case indices
public final class ListTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$EmphasisLevel;

    static {
        int[] ordinals = new int[EmphasisLevel.values().length];
        try {
            ordinals[EmphasisLevel.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EmphasisLevel.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EmphasisLevel.CONST_SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EmphasisLevel = ordinals;
    }
}
