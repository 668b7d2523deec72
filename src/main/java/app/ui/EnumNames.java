/*
 * Returns the enum constant's name lower-cased, or "unknown" when the source is null.
 */
package app.ui;

import java.util.Locale;

public final class EnumNames {
   public static final String lowerName(RedDotSource var1) {
      if(var1 != null) {
         String var2 = var1.name();
         if(var2 != null) {
            // Locale.ROOT keeps the result the same on every device locale.
            var2 = var2.toLowerCase(Locale.ROOT);
            if(var2 != null) {
               return var2;
            }
         }
      }

      return "unknown";
   }
}
