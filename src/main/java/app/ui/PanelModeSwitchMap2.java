/*
 * Lookup table that turns a PanelEditorMode ordinal into a case number: PANEL_EDITOR is 1,
 * ONLY_PANEL is 2 and ONLY_EDITOR is 3. Any other mode reads 0.
 */
package app.ui;

public final class PanelModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PanelEditorMode;

    // Ordinals missing at runtime are skipped
    static {
        int[] mapping = new int[PanelEditorMode.values().length];
        try {
            mapping[PanelEditorMode.PANEL_EDITOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PanelEditorMode.ONLY_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PanelEditorMode.ONLY_EDITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelEditorMode = mapping;
    }

    public PanelModeSwitchMap2() {
    }
}
