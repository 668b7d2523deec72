/*
 * Turns a byte count into a megabyte figure by dividing it by 1048576 (1024 × 1024).
 */
package app.ui;

import java.util.Arrays;

public final class DraftSizeFormatter {

    public static String formatSize(long size) {
        // Negative sizes return the literal "0.0" without calling the formatter. For example,
        // 5242880 bytes becomes 5.0 before the %.2f pattern is applied.
        if (size < 0) {
            return "0.0";
        }
        return ViewUtils5.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((double) size) / 1048576d)}, 1));
    }
}
