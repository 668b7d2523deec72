/*
 * Holds one static value that starts at -1, next to a constant default of 0.
 */
package app.ui;

public final class SearchTimeConfig {
    public static long lastValue;
    public static final int DEFAULT_VALUE = 0;

    static {
        lastValue = -1L;
    }
}
