/*
 * Fills the table once at class initialisation: NONE gives 1, COMMENT gives 2, and any other
 * ordinal stays 0.
 */
package app.ui;

// Maps PanelMode ordinals to switch case indices
public final class PanelTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PanelMode;

    static {
        int[] ordinals = new int[PanelMode.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError, which is swallowed so its
            // slot stays 0.
            ordinals[PanelMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PanelMode.COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelMode = ordinals;
    }
}
