/*
 * Table that turns a LoadSource2 constant's ordinal into case number 1 to 4 for EDIT_IMAGE,
 * IMAGE_TO_VIDEO, HOMEWORK and DEEP_THINK; any other constant reads 0.
 */
package app.ui;

// Ordinal lookup table for switches over LoadSource2.
public final class DeepThinkModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadSource2;

    static {
        // Sized from values() so every ordinal is a valid index. A NoSuchFieldError on one
        // constant leaves only its slot at 0 without stopping the others.
        int[] map = new int[LoadSource2.values().length];
        try {
            map[LoadSource2.EDIT_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.IMAGE_TO_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.HOMEWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.DEEP_THINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadSource2 = map;
    }
}
