package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the raw char count. Example: max 10, dest 8 chars, replacing 2 gives room 4, so a 6-char
 * paste keeps its first 4.
 */
public final class MaxLengthFilter implements InputFilter {
   public final int maxLength;
   public final String message;
   public final CardEditText target;

   public MaxLengthFilter(int maxLength, CardEditText target, String message) {
      this.maxLength = maxLength;
      this.target = target;
      this.message = message;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (source == null) {
         return null;
      } else {
         int destLength = dest != null ? dest.length() : 0;
         int limit = this.maxLength;
         int room = limit - (destLength - (dend - dstart));
         if (source.length() == 0) {
            this.target.setCanToast(true);
            return null;
         } else if (room <= 0) {
            this.target.showMessage(this.message);
            return "";
         } else if (room >= end - start) {
            this.target.setCanToast(true);
            return null;
         } else {
            int cut = start + room;
            int keepEnd;
            // Do not split a surrogate pair.
            if (Character.isHighSurrogate(source.charAt(cut - 1))) {
               // Dropping a trailing high surrogate can leave nothing; then the insertion is
               // rejected outright.
               keepEnd = cut - 1;
               if (keepEnd == start) {
                  this.target.showMessage(this.message);
                  return "";
               }
            } else {
               keepEnd = cut;
            }

            this.target.showMessage(this.message);
            return source.subSequence(start, keepEnd);
         }
      }
   }
}
