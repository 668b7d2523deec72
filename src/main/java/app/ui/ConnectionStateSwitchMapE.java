/*
 * Fills a table indexed by ConnectionState ordinal with only two cases: CONNECTED 1 and
 * CONNECT_FAILED 2. All other states, including CONNECTING, read 0.
 */
package app.ui;

// Maps connection state ordinals to switch case indexes.
public final class ConnectionStateSwitchMapE {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        int[] map = new int[ConnectionState.values().length];
        try {
            map[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConnectionState = map;
    }
}
