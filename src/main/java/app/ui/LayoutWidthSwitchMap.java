/*
 * Builds a table indexed by LayoutWidth ordinal in which Normal gives 1, Wide gives 2, and any
 * other constant stays 0.
 */
package app.ui;

public final class LayoutWidthSwitchMap {
    public static final int[] $SwitchMap$app$ui$LayoutWidth = new int[LayoutWidth.values().length];

    static {
        try { $SwitchMap$app$ui$LayoutWidth[LayoutWidth.Normal.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$LayoutWidth[LayoutWidth.Wide.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
