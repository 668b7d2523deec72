/*
 * Fills a table indexed by ConnectionState ordinal, from CONNECTION_UNKNOWN 1 through CONNECTING
 * 2, CONNECT_FAILED 3 and CONNECT_CLOSED 4 to CONNECTED 5.
 */
package app.ui;

// Maps connection state ordinals to switch case indexes.
public final class ConnectionStateSwitchMapC {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        // The length comes from values() at run time, so every ordinal is a valid index. A state
        // not listed keeps 0, and a listed one missing at run time is skipped by its catch.
        int[] map = new int[ConnectionState.values().length];
        try {
            map[ConnectionState.CONNECTION_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECT_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECT_CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConnectionState = map;
    }
}
