/*
 * Creates a LongPair, returning the shared NIL when both halves are zero.
 */
package app.ui;

public final class LongPairFactory {
    public static LongPair create(long high, long low) {
        return (high == 0L && low == 0L) ? LongPair.NIL : new LongPair(high, low);
    }

}
