/*
 * Lookup table from each DragCorner ordinal to a fixed case number from 1 to 4, for switch
 * dispatch. Constants without an entry map to 0.
 */
package app.ui;

public final class DragCornerSwitchMap {
    public static final int[] $SwitchMap$app$ui$DragCorner;

    static {
        int[] is = new int[DragCorner.values().length];
        // NoSuchFieldError is caught so the table still builds if a constant is missing at
        // runtime; its slot then stays 0.
        try {
            is[DragCorner.LEFT_BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DragCorner.LEFT_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DragCorner.RIGHT_TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DragCorner.RIGHT_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DragCorner = is;
    }
}
