/*
 * Process-wide start and end timestamps kept in static fields, both starting at zero.
 */
package app.ui;

public final class SearchTimestamps {
    public static long startTimestamp;
    public static long endTimestamp;

    public static final SearchTimestamps INSTANCE = new SearchTimestamps();
}
