/*
 * Appends one space to the builder and attaches a GapSpan of the given width to just that new last
 * character.
 */
package app.ui;

import android.text.SpannableStringBuilder;

public final class BulletSpanUtils {
   public static void appendBullet(int width, SpannableStringBuilder builder) {
      builder.append(" ");
      GapSpan span = new GapSpan(width);
      int start = builder.length() - 1;
      int end = builder.length();

      try {
         builder.setSpan(span, start, end, 33);
      } catch (Throwable e) {
      }

   }
}
