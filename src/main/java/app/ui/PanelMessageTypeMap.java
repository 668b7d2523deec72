/*
 * Builds a lookup table indexed by enum ordinal so a switch can pick a case by number.
 */
package app.ui;

// Maps PanelMessageType ordinals to switch case indices.
public final class PanelMessageTypeMap {
    public static final int[] $SwitchMap$app$ui$PanelMessageType = new int[PanelMessageType.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot at 0
        // without stopping the other entries.
        try {
            $SwitchMap$app$ui$PanelMessageType[PanelMessageType.NO_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$PanelMessageType[PanelMessageType.PANEL_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
