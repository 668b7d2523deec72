/*
 * Builds a table indexed by CardErrorType ordinal in which REFRESH_ERROR gives 1,
 * CARD_RENDER_ERROR gives 2, and any other constant keeps 0.
 */
package app.ui;

public final class CardErrorTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardErrorType = new int[CardErrorType.values().length];

    static {
        try { $SwitchMap$app$ui$CardErrorType[CardErrorType.REFRESH_ERROR.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$CardErrorType[CardErrorType.CARD_RENDER_ERROR.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
