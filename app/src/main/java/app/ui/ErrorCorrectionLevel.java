/*
 * Four levels, each carrying a two-bit code. forBits turns a code back into its level through
 * VALUES_BY_BITS, whose order must match those codes.
 */
package app.ui;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    /**
     * Indexed by code: forBits(2) returns H because H was given 2.
     */
    public static final ErrorCorrectionLevel[] VALUES_BY_BITS = {
            ErrorCorrectionLevel.M,
            ErrorCorrectionLevel.L,
            ErrorCorrectionLevel.H,
            ErrorCorrectionLevel.Q
    };
    public final int bits;

    ErrorCorrectionLevel(int i) {
        this.bits = i;
    }

    public static ErrorCorrectionLevel forBits(int i) {
        // Codes outside 0 to 3 are rejected.
        if (i < 0 || i >= VALUES_BY_BITS.length) {
            throw new IllegalArgumentException();
        }
        return VALUES_BY_BITS[i];
    }

    public int getBits() {
        return this.bits;
    }
}
