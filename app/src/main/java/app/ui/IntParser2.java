/*
 * Parses text as an int, returning defaultValue when text is null or empty or when parsing throws
 * NumberFormatException; for example "12" gives 12, while "abc" or "" gives the default.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class IntParser2 {
   public static final int parseIntOrDefault(int defaultValue, String text) {
      if (TextUtils.isEmpty(text)) {
         return defaultValue;
      } else {
         try {
            defaultValue = CastIntegerProtector.parseInt(text);
         } catch (NumberFormatException e) {
            // Not a number: return the default.
         }

         return defaultValue;
      }
   }
}
