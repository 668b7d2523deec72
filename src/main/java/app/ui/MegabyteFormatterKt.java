/*
 * Formats a byte count in units of 1048576 bytes: exact multiples print as whole numbers, anything
 * else with one decimal, e.g. 2097152 gives "2", 1572864 gives "1.5" and 0 gives "0.0".
 */
package app.ui;

import java.util.Arrays;

public final class MegabyteFormatterKt {

    public static final String formatMegabytes(long size) {
        long limit = 1048576;
        if (size < limit || size % limit != 0) {

            double megabytes = (double) size / limit;
            String formatted = SharedUtils.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(megabytes)}, 1));

            return formatted;
        } else {

            return String.valueOf(size / limit);
        }
    }
}
