/*
 * Maps ExchangeMode ordinals to switch case numbers in another order: LIVE_EXCHANGE_ONLY is 1,
 * LIVE_EXCHANGE_AND_SEND is 2, UG is 3.
 */
package app.ui;

public final class ExchangeModeSwitchMapper {
    public static final int[] $SwitchMap$app$ui$ExchangeMode;

    static {
        int[] map = new int[ExchangeMode.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so its slot stays 0.
        try {
            map[ExchangeMode.LIVE_EXCHANGE_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeMode.LIVE_EXCHANGE_AND_SEND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExchangeMode.UG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExchangeMode = map;
    }
}
