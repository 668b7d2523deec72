/*
 * Four exchange event kinds; PreloadEventMapping gives case numbers to the first two only.
 */
package app.ui;

public enum ExchangeEventType {
    LIVE_ROOM_PRELOAD,
    EXCHANGE_SUCCESS,
    WS,
    OTHERS
}
