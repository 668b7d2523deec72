package app.ui;

public final class PinyinUtils {
    // Combines the low byte from the table with the ninth bit stored in the packed flags.
    public static short getBitFlagByte(byte[] flags, int i, byte[] table) {
        // i / 8 picks the flag byte and i % 8 the bit. For example, i = 19 reads bit 3 of byte 2.
        // Results range from 0 to 511.
        int byteIndex = i / 8;
        int i2 = i % 8;
        short s = (short) (table[i] & 255);
        return (flags[byteIndex] & PinyinTables.MASKS[i2]) != 0 ? (short) (s | 256) : s;
    }

    // Offset from U+4E00, looked up in three tables of 7000 entries each.
    public static int getCharIndex(char c) {
        int i = c - 19968;
        if (i >= 0 && i < 7000) {
            return getBitFlagByte(PinyinTableA.HIGH_BITS, i, PinyinTableA.LOW_BYTES);
        }
        if (7000 <= i && i < 14000) {
            return getBitFlagByte(PinyinTableB.HIGH_BITS, i - 7000, PinyinTableB.LOW_BYTES);
        }
        // getPinyin only reaches this branch for offsets up to 20901 (U+9FA5).
        return getBitFlagByte(PinyinTableC.HIGH_BITS, i - 14000, PinyinTableC.LOW_BYTES);
    }

    /**
     * Characters outside U+4E00..U+9FA5, or with index 0, return themselves. The exception is
     * U+3007, which returns "LING".
     */
    public static String getPinyin(char c) {
        return (!('一' <= c && c <= (char) 40869) || getCharIndex(c) <= 0) ? 12295 == c ? "LING" : String.valueOf(c) : PinyinTables.PINYINS[getCharIndex(c)];
    }
}
