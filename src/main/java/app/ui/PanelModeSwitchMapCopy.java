/*
 * Maps AutoPickRootPanelMode ordinals to a different order: HIDDEN 1, ALPHA 2, PANEL 3. Its case
 * numbers therefore do not match PanelModeSwitchMap, and a missing constant leaves its slot 0.
 */
package app.ui;

public final class PanelModeSwitchMapCopy {
    public static final int[] $SwitchMap$app$ui$AutoPickRootPanelMode;

    static {
        int[] map = new int[AutoPickRootPanelMode.values().length];
        try {
            map[AutoPickRootPanelMode.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AutoPickRootPanelMode.ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AutoPickRootPanelMode.PANEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AutoPickRootPanelMode = map;
    }
}
