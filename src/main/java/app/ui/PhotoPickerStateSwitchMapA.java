/*
 * Table mapping PHOTO_PICKER_PANEL_OPEN, CLOSE, DISABLE and FORBIDDEN to cases 1 to 4 by
 * PhotoPickerEvent ordinal; any other constant reads 0.
 */
package app.ui;

// Ordinal lookup table for switches over PhotoPickerEvent.
public final class PhotoPickerStateSwitchMapA {
    public static final int[] $SwitchMap$app$ui$PhotoPickerEvent;

    static {
        // Sized from values() so each ordinal is a valid index; a NoSuchFieldError on one constant
        // leaves only that slot at 0.
        int[] map = new int[PhotoPickerEvent.values().length];
        try {
            map[PhotoPickerEvent.PHOTO_PICKER_PANEL_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoPickerEvent.PHOTO_PICKER_PANEL_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoPickerEvent.PHOTO_PICKER_PANEL_DISABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PhotoPickerEvent.PHOTO_PICKER_PANEL_FORBIDDEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PhotoPickerEvent = map;
    }
}
