package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

/**
 * Number parsing that never throws.
 */
public final class SafeNumberParser {
   // Returns 0 when the text cannot be parsed.
   public static int parseIntOrZero(String text) {
      try {
         return CastIntegerProtector.parseInt(text);
      } catch (Throwable e) {
         return 0;
      }
   }

   // Returns 0 when the text cannot be parsed.
   public static long parseLongOrZero(String text) {
      try {
         return CastLongProtector.parseLong(text);
      } catch (Throwable e) {
         return 0L;
      }
   }
}
