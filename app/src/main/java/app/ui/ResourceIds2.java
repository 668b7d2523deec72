package app.ui;

/**
 * Fixed list of ids from 6 to 17.
 */
public final class ResourceIds2 {
    /**
     * Twelve ids, from 6 to 17 inclusive.
     */
    public static final int[] resourceIds = {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
}
