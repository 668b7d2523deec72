/*
 * Fills a table indexed by ConnectionState ordinal: CONNECTED gets 1, CONNECT_FAILED gets 2 and
 * CONNECT_CLOSED gets 3. Every other state keeps 0, and an entry whose constant is missing is
 * skipped.
 */
package app.ui;

// Maps connection state ordinals to switch case indexes.
public final class ConnectionStateSwitchMapB {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        int[] map = new int[ConnectionState.values().length];
        try {
            map[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECT_CLOSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConnectionState = map;
    }
}
