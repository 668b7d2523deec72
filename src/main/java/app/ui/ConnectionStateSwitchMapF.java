/*
 * Assigns case numbers by ConnectionState ordinal: CONNECTION_UNKNOWN 1, CONNECTING 2,
 * CONNECT_FAILED 3, CONNECT_CLOSED 4 and CONNECTED 5.
 */
package app.ui;

// Maps connection state ordinals to switch case indexes.
public final class ConnectionStateSwitchMapF {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        // Each assignment has its own try, so one missing constant leaves just its slot at 0 and
        // does not stop the rest or fail class initialization.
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
