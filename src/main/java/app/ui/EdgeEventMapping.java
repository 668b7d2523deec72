/*
 * Fills a table indexed by EdgeAlignment ordinal with START as 1, END as 2 and UNSPECIFIED as 3.
 */
package app.ui;

public final class EdgeEventMapping {
    public static final int[] edgeAlignmentMap;

    static {
        // Each assignment sits in its own try, so a constant missing at runtime leaves only its
        // own slot at 0.
        int[] alignments = new int[EdgeAlignment.values().length];
        try {
            alignments[EdgeAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignments[EdgeAlignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            alignments[EdgeAlignment.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        edgeAlignmentMap = alignments;
    }
}
