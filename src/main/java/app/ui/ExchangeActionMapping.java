/*
 * Maps ExchangeAction ordinals to switch case numbers 1 through 7, in the order
 * START_GIFT_EXCHANGE, CHECK_BALANCE_AMOUNT, CHECK_EXCHANGE_THRESHOLD, HANDLE_EXCHANGE_DIALOG,
 * HANDLE_AUTO_EXCHANGE, EXCHANGE_FAILURE, NONE.
 */
package app.ui;

public final class ExchangeActionMapping {
    public static final int[] $SwitchMap$app$ui$ExchangeAction;

    static {
        // Sized by values(), so every ordinal has a slot; any constant not assigned below keeps 0,
        // the default branch.
        int[] map = new int[ExchangeAction.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that slot at 0.
        try {
            map[ExchangeAction.START_GIFT_EXCHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.CHECK_BALANCE_AMOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.CHECK_EXCHANGE_THRESHOLD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.HANDLE_EXCHANGE_DIALOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.HANDLE_AUTO_EXCHANGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.EXCHANGE_FAILURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeAction.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExchangeAction = map;
    }
}
