/*
 * Builds a table indexed by PageSize ordinal that maps FULL_PAGE to 1, HALF_PAGE to 2, and
 * anything else to 0.
 */
package app.ui;

public final class PageSizeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PageSize = new int[PageSize.values().length];

    static {
        try { $SwitchMap$app$ui$PageSize[PageSize.FULL_PAGE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$PageSize[PageSize.HALF_PAGE.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
