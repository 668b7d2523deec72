/*
 * Immutable holder of two ints with no equals or hashCode of its own.
 */
package app.ui;

// Pair of ints
public final class IntPair5 {
    public final int first;
    public final int second;

    public IntPair5(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
