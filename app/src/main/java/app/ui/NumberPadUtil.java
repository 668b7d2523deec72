/*
 * Turns a long into decimal text left-padded with zeros to a minimum width, formatted with the
 * English locale.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class NumberPadUtil {
    public static String formatPadded(int length, long value) {
        // Zero or negative lengths skip formatting, e.g. length 0 and value 42 give "42".
        if (length <= 0) {
            return String.valueOf(value);
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Builds "%0<length>d", e.g. length 5 and value 42 give "00042"; a wider number is not
        // truncated.
        newBuilder.append("%0");
        newBuilder.append(length);
        newBuilder.append('d');
        return ViewUtils5.formatString(Locale.ENGLISH, StringBuilderUtils.buildString(newBuilder), Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));
    }
}
