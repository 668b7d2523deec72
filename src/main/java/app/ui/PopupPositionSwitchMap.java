/*
 * At class load, fills a table indexed by PopupPosition ordinal: the four listed constants get 1
 * to 4, and any other constant keeps 0.
 */
package app.ui;

// Maps PopupPosition ordinals to switch case indices.
public final class PopupPositionSwitchMap {
    public static final int[] $SwitchMap$app$ui$PopupPosition;

    static {
        int[] cases = new int[PopupPosition.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at
        // 0.
        try {
            cases[PopupPosition.TOP_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PopupPosition.BOTTOM_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PopupPosition.TOP_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PopupPosition.BOTTOM_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PopupPosition = cases;
    }
}
