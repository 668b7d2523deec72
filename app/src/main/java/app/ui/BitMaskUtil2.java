package app.ui;

public final class BitMaskUtil2 {
    /**
     * True when i2 contains every bit of i, so an i of 0 always passes.
     */
    public static boolean hasBits(int i, int i2) {
        return (i2 & i) == i;
    }
}
