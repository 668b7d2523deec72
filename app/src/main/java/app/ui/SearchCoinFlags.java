/*
 * Holds one global mutable enabled flag, false by default, beside a singleton instance.
 */
package app.ui;

public final class SearchCoinFlags {
    public static final SearchCoinFlags instance = new SearchCoinFlags();
    public static boolean enabled;
}
