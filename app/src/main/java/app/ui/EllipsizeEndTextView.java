/*
 * Before every draw, if ellipsize is END and the first laid-out line shows fewer characters than
 * the text holds, it swaps the text for those visible characters minus four plus "..." and then
 * draws normally.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

public final class EllipsizeEndTextView extends ScalableTextView2 {
   public EllipsizeEndTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public void draw(Canvas canvas) {
      if (this.getEllipsize() == TextUtils.TruncateAt.END) {
         CharSequence text = this.getText();
         if (text != null) {
            Layout layout = this.getLayout();
            if (layout != null) {
               int lineVisibleEnd = layout.getLineVisibleEnd(0);
               if (text.length() > lineVisibleEnd) {
                  // Example: a visible end of 20 on a 30-character text keeps 16 characters and
                  // appends "...". A visible end of 4 or less keeps only the dots.
                  int end = lineVisibleEnd - 4;
                  SpannableStringBuilder builder = (new SpannableStringBuilder()).append(text.subSequence(0, end <= 0 ? 0 : end)).append("...");
                  // setText replaces the stored text, so the dropped characters are not available
                  // to later draws.
                  this.setText(builder);
               }
            }
         }
      }

      super.draw(canvas);
   }
}
