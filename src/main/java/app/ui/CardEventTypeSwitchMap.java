/*
 * Builds a table indexed by CardEventType ordinal in which CARD_EXPOSURE_ONCE gives 1, CLICK gives
 * 2, and any other constant stays 0.
 */
package app.ui;

public final class CardEventTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardEventType = new int[CardEventType.values().length];

    static {
        try { $SwitchMap$app$ui$CardEventType[CardEventType.CARD_EXPOSURE_ONCE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$CardEventType[CardEventType.CLICK.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
