/*
 * Sets every mask bit in base when flags has all of them, otherwise clears them all.
 */
package app.ui;

public final class FlagUtils2 {
    public static final int applyMaskedFlags(int base, int flags, int mask) {
        int maskedFlags = flags & mask;
        if ((base & mask) == maskedFlags) return base;
        return (maskedFlags == mask) ? (base | mask) : (base & ~mask);
    }
}
