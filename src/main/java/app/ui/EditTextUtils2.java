/*
 * Reports whether a CardEditText holds no text, optionally ignoring U+FFFC object replacement
 * characters. A null view or a null editable counts as empty.
 */
package app.ui;

import android.text.Editable;

public final class EditTextUtils2 {
   public static final boolean isBlankText(CardEditText editText, boolean ignoreObjectReplacement) {
      String text;
      if (editText != null) {
         Editable editable = TextUtils6.readEditable(editText, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPyhZojdkhUnVyqPNelQccyqhRnj7IjSxSe83Kw=", null));
         if (editable != null) {
            text = editable.toString();
         } else {
            text = null;
         }
      } else {
         text = null;
      }

      String content = text;
      if (text == null) {
         content = "";
      }

      String checked = content;
      // Example: text made of a single U+FFFC returns true when the flag is set and false when it
      // is not.
      if (ignoreObjectReplacement) {
         // Drop object replacement characters used for embedded spans.
         StringBuilder builder = new StringBuilder();
         int length = content.length();

         for(int i = 0; i < length; ++i) {
            char c = content.charAt(i);
            if (c != '\ufffc') {
               builder.append(c);
            }
         }

         checked = builder.toString();
      }

      // Whitespace is not trimmed, so text holding only a space is not reported as blank.
      return checked.length() == 0;
   }
}
