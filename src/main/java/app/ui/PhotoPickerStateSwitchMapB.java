/*
 * Same mapping as PhotoPickerStateSwitchMapA: OPEN, CLOSE, DISABLE and FORBIDDEN become cases 1 to
 * 4 by PhotoPickerEvent ordinal, other constants 0.
 */
package app.ui;

// Ordinal lookup table for switches over PhotoPickerEvent.
public final class PhotoPickerStateSwitchMapB {
    public static final int[] $SwitchMap$app$ui$PhotoPickerEvent;

    static {
        // Each entry is guarded on its own, so a NoSuchFieldError leaves just that slot at 0 and
        // the rest still fill in.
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
