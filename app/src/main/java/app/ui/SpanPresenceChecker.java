/*
 * Reports whether a piece of text carries at least one span of a given type, searching the text's
 * full length.
 */
package app.ui;

import android.text.Spanned;

/**
 * Utility for checking if a CharSequence has any spans of a given type.
 */
public final class SpanPresenceChecker {

   public static final int NO_FLAGS = 0;

   /**
    * Plain text that is not Spanned gives false, as does a span array that is null or empty; the
    * labeled block jumps out with true as soon as one span is found, so any single match is
    * enough.
    */
   public static boolean hasSpans(CharSequence text, Class type) {
      boolean result;
      found: {
         Spanned spanned;
         if (text instanceof Spanned) {
            spanned = (Spanned)text;
         } else {
            spanned = null;
         }

         if (spanned != null) {
            Object[] spans = spanned.getSpans(0, spanned.length(), type);
            if (spans != null && spans.length != 0) {
               result = true;
               break found;
            }
         }

         result = false;
      }

      return result;
   }
}
