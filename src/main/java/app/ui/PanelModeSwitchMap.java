/*
 * Builds a table once, at class load, that maps each AutoPickRootPanelMode ordinal to a case
 * number: ALPHA 1, PANEL 2, HIDDEN 3. A slot stays 0 when its constant is missing at run time.
 */
package app.ui;

public final class PanelModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AutoPickRootPanelMode;

    static {
        int[] map = new int[AutoPickRootPanelMode.values().length];
        try {
            map[AutoPickRootPanelMode.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AutoPickRootPanelMode.PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AutoPickRootPanelMode.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AutoPickRootPanelMode = map;
    }
}
