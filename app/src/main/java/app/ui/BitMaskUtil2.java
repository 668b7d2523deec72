package app.ui;

public final class BitMaskUtil2 {
    /**
     * True when flags contains every bit of mask, so a mask of 0 always passes.
     */
    public static boolean hasBits(int mask, int flags) {
        return (flags & mask) == mask;
    }
}
