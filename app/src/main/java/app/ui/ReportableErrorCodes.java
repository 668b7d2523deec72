/*
 * Builds a new list of nine integer error codes on each call.
 */
package app.ui;

import java.util.List;

public final class ReportableErrorCodes {
    public static final List<Integer> errorCodes() {
        Integer[] codes = new Integer[9];
        // 15 goes into slot 0 and again into slot 7 through first, so it appears twice.
        Integer first = codes[0] = 15;
        codes[1] = 3;
        codes[2] = 9;
        codes[3] = 10;
        codes[4] = 11;
        codes[5] = 12;
        codes[6] = 14;
        codes[7] = first;
        codes[8] = 1001;
        return ListUtils9.toList(codes);
    }
}
