package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class PriceFormatter {
    // micros to an amount with two decimals
    public static String formatMicrosToPrice(long micros) {
        // Locale.US keeps a dot separator on any device. For example, 4990000 micros gives "4.99"
        // and 1234567 gives "1.23".
        return FormatUtils.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(micros * 1e-06)}, 1));
    }
}
