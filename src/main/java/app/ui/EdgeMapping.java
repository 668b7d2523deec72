/*
 * Fills a table indexed by Edge ordinal that numbers LEFT, TOP, RIGHT and BOTTOM as 1 through 4,
 * in that order.
 */
package app.ui;

public final class EdgeMapping {
    public static final int[] edgeMap;

    static {
        // The numbers come from the literals below rather than from the ordinals themselves, and
        // edges that are not listed read 0.
        int[] edges = new int[Edge.values().length];
        try {
            edges[Edge.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            edges[Edge.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            edges[Edge.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            edges[Edge.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        edgeMap = edges;
    }
}
