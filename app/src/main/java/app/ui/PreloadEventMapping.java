/*
 * Maps ExchangeEventType ordinals to switch case numbers: LIVE_ROOM_PRELOAD is 1, EXCHANGE_SUCCESS
 * is 2, and WS and OTHERS keep 0, which selects the default branch.
 */
package app.ui;

public final class PreloadEventMapping {
    public static final int[] $SwitchMap$app$ui$ExchangeEventType = new int[ExchangeEventType.values().length];

    static {
        try {
            $SwitchMap$app$ui$ExchangeEventType[ExchangeEventType.LIVE_ROOM_PRELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ExchangeEventType[ExchangeEventType.EXCHANGE_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
