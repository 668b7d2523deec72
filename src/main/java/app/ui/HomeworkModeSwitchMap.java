/*
 * Table giving case numbers 1 to 3 for HOMEWORK, EDIT_IMAGE and IMAGE_TO_VIDEO by LoadSource2
 * ordinal; other constants read 0.
 */
package app.ui;

// Ordinal lookup table for switches over LoadSource2.
public final class HomeworkModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadSource2;

    static {
        // One catch per entry, so a NoSuchFieldError leaves just that slot at 0.
        int[] map = new int[LoadSource2.values().length];
        try {
            map[LoadSource2.HOMEWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.EDIT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadSource2.IMAGE_TO_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadSource2 = map;
    }
}
