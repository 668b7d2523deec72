/*
 * Fills a table indexed by ConnectionState ordinal: CONNECTING gets 1, CONNECTED gets 2, and every
 * other state keeps 0. If a constant is missing, its NoSuchFieldError is caught and that entry is
 * skipped.
 */
package app.ui;

// Maps connection state ordinals to switch case indexes.
public final class ConnectionStateSwitchMapA {
    public static final int[] $SwitchMap$app$ui$ConnectionState;

    static {
        int[] map = new int[ConnectionState.values().length];
        try {
            map[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConnectionState = map;
    }
}
