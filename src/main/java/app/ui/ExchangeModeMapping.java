/*
 * Maps ExchangeMode ordinals to switch case numbers: LIVE_EXCHANGE_AND_SEND is 1, UG is 2,
 * LIVE_EXCHANGE_ONLY is 3.
 */
package app.ui;

public final class ExchangeModeMapping {
    public static final int[] $SwitchMap$app$ui$ExchangeMode;

    static {
        // Unassigned constants keep 0; the numbers differ from ExchangeModeSwitchMapper, so the
        // two arrays cannot be swapped.
        int[] map = new int[ExchangeMode.values().length];
        try {
            map[ExchangeMode.LIVE_EXCHANGE_AND_SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeMode.UG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeMode.LIVE_EXCHANGE_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExchangeMode = map;
    }
}
