/*
 * Rejects a text edit when the text it would produce, parsed with CastIntegerProtector.parseInt,
 * exceeds maxValue or fails to parse.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

public final class MaxIntInputFilter implements InputFilter {
   public final int maxValue;

   public MaxIntInputFilter(int maxValue) {
      this.maxValue = maxValue;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      try {
         StringBuilder builder = new StringBuilder(dest);
         // Builds the candidate text by splicing the inserted range over the replaced part of the
         // current text.
         builder.replace(destStart, destEnd, source.subSequence(start, end).toString());
         if (CastIntegerProtector.parseInt(builder.toString()) <= this.maxValue) {
            // Returning null keeps the edit as typed.
            return null;
         }
      } catch (NumberFormatException e) {
      }

      // Returning an empty replacement discards the edit.
      return "";
   }
}
