/*
 * Table giving case 1 for IMAGE_TO_VIDEO and case 2 for EDIT_IMAGE by LoadSource2 ordinal; every
 * other constant maps to 0.
 */
package app.ui;

// Ordinal lookup table for switches over LoadSource2.
public final class ImageModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadSource2;

    static {
        int[] map = new int[LoadSource2.values().length];
        try {
            map[LoadSource2.IMAGE_TO_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.EDIT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadSource2 = map;
    }
}
