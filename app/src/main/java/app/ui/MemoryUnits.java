/*
 * Unit helpers that turn bytes into rounded kilobytes or megabytes and round a double to two
 * decimals.
 */
package app.ui;

import kotlin.math.MathKt;

public final class MemoryUnits {
   public static final int toMegabytes(long bytes, boolean toMegabytes) {
      double kilobytes = bytes / 1024.0D;
      double value = kilobytes;
      if (toMegabytes) {
         value = kilobytes / 1024.0D;
      }

      // E.g. 1572864 bytes with true gives 1536 KB, then 1.5 MB, which rounds to 2.
      return MathKt.roundToInt(value);
   }

   public static final double roundToTwoDecimals(double value) {
      double factor = Math.pow(10.0D, 2.0D);
      // E.g. 3.14159 becomes 314.159, rounds to 314, then divides back to 3.14.
      return MathKt.roundToInt(value * factor) / factor;
   }
}
