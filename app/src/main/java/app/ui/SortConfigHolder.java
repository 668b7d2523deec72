/*
 * Holds a singleton and a volatile version number starting at 1, so a write to it is visible to
 * every thread.
 */
package app.ui;

public final class SortConfigHolder {
    public static final SortConfigHolder INSTANCE = new SortConfigHolder();
    public static volatile int version = 1;
}
