/*
 * Builds a table indexed by PanelPosition ordinal in which DEFAULT gives 1, TOP gives 2, and any
 * other constant stays 0.
 */
package app.ui;

public final class PanelPositionSwitchMap {
    public static final int[] $SwitchMap$app$ui$PanelPosition = new int[PanelPosition.values().length];

    static {
        try { $SwitchMap$app$ui$PanelPosition[PanelPosition.DEFAULT.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$PanelPosition[PanelPosition.TOP.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
