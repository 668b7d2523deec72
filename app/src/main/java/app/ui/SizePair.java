/*
 * Groups two IntPair6 values built from four ints in order, so new SizePair(1, 2, 3, 4) gives
 * first (1, 2) and second (3, 4). The references are final, but each pair's ints stay mutable.
 */
package app.ui;

public final class SizePair {
    public final IntPair6 first;
    public final IntPair6 second;

    public SizePair(int firstA, int firstB, int secondA, int secondB) {
        this.first = new IntPair6();
        this.second = new IntPair6();
        this.first.first = firstA;
        this.first.second = firstB;
        this.second.first = secondA;
        this.second.second = secondB;
    }
}
