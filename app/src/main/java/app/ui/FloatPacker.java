package app.ui;

public final class FloatPacker {
    // Packs both values as float bits into one long, the first in the high word
    public static long pack(int f1, int f2) {
        // Each int is widened to float first, so magnitudes above 2^24 may round.
        int f1raw = Float.floatToRawIntBits(f1);
        long f1Bits = (long) f1raw << 32;
        f1Bits &= -4294967296L;
        int f2raw = Float.floatToRawIntBits(f2);
        long f2Bits = (long) f2raw & 0xFFFFFFFFL;
        return f1Bits | f2Bits;
    }
}
