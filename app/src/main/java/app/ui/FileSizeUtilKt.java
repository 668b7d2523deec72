/*
 * Measures a string's UTF-8 byte length and renders a byte count in megabytes.
 */
package app.ui;

import java.util.Arrays;

import kotlin.text.Charsets;

public final class FileSizeUtilKt {
  public static final int utf8Length(String text) {
    return text.getBytes(Charsets.UTF_8).length;
  }

  public static final String formatMegabytes(long bytes) {
    // Exact multiples of 1048576 print as whole numbers, so 2097152 gives "2"; any other count
    // gets one decimal, so 1572864 gives "1.5" and 0 gives "0.0".
    if (bytes >= 1048576 && bytes % 1048576 == 0) {
      return String.valueOf(bytes / 1048576);
    }
    return String.format(
        "%.1f", Arrays.copyOf(new Object[] {Double.valueOf((double) bytes / 1048576)}, 1));
  }
}
