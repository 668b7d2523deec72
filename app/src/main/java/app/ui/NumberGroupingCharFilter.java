/*
 * Reports whether a character is anything other than a comma, period or apostrophe; for example
 * '5' gives true and ',' gives false.
 */
package app.ui;

public final class NumberGroupingCharFilter {
   public static final boolean isNotGroupingChar(char c) {
      boolean result;
      if (',' != c && '.' != c && '\'' != c) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
