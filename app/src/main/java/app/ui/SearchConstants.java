/*
 * Shared integer constants for search code; both values are zero.
 */
package app.ui;

public final class SearchConstants {

    public static final int defaultValue = 0;

    public static final int DEFAULT_FLAG = 0;
}
