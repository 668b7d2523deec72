/*
 * Lookup table giving the numeric value of a hexadecimal digit character, indexed by that
 * character's code.
 */
package app.ui;

public final class HexDigitTable {
    /**
     * Size 103 makes 'f' (code 102) the last valid index; every slot outside the three ranges
     * keeps the default 0.
     */
    public static final int[] DIGIT_VALUES = new int[103];

    // Maps the ASCII codes of '0'-'9', 'A'-'F' and 'a'-'f' to their hex digit values.
    static {
        int i = 48;
        while (true) {
            DIGIT_VALUES[i] = i - 48;
            i++;
            if (i > 57) {
                int i2 = 65;
                do {
                    DIGIT_VALUES[i2] = (i2 - 65) + 10;
                    i2++;
                } while (i2 <= 70);
                int i3 = 97;
                do {
                    // Lowercase letters get the same values as uppercase, for example 'c' is 99 -
                    // 97 + 10 = 12.
                    DIGIT_VALUES[i3] = (i3 - 97) + 10;
                    i3++;
                } while (i3 <= 102);
                break;
            }
        }
    }
}
