package app.ui;

/**
 * Holds two fixed ints; neither can change after construction.
 */
public final class IntPair2 {
    public final int first;
    public final int second;

    public IntPair2(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
