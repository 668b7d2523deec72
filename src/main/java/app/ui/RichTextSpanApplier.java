/*
 * Applies a click span, and optionally a FontAttrSpan, over the range a RichTextInfo gives within
 * a SpannableString.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ClickableSpan;

import com.bytedance.ies.im.core.api.model.RichTextInfo;

public final class RichTextSpanApplier {
   public static void applySpans(CharSequence text, SpannableString spannable, RichTextInfo info, ClickableSpan clickSpan, boolean bold) {
      // The end is clamped to the text length, e.g. start 5 and length 10 on 12-character text
      // gives 12. The text must be a String or the cast throws.
      int end = Math.min(info.getStartPosition() + info.getLength(), ((String)text).length());
      int start = info.getStartPosition();

      try {
         // 33 is SPAN_EXCLUSIVE_EXCLUSIVE; a bad range throws, and the throw is swallowed, leaving
         // the text unspanned.
         spannable.setSpan(clickSpan, start, end, 33);
      } catch (Throwable e) {
      }

      if (bold) {
         FontAttrSpan fontSpan = new FontAttrSpan(102, false);
         int fontStart = info.getStartPosition();
         try {
            // A failure here is also swallowed, independently of the click span.
            spannable.setSpan(fontSpan, fontStart, end, 33);
         } catch (Throwable e) {
         }
      }

   }
}
