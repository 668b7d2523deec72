package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

// Duplicate of EllipsizeEndTextView
public final class EllipsizeEndTextViewAlt extends ScalableTextView2 {
   public EllipsizeEndTextViewAlt(Context context, AttributeSet attrs) {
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
                  // Example: a visible end of 10 on a 25-character text keeps 6 characters, giving
                  // 9 in all. A visible end of 3 yields just "...".
                  int end = lineVisibleEnd - 4;
                  SpannableStringBuilder builder = (new SpannableStringBuilder()).append(text.subSequence(0, end <= 0 ? 0 : end)).append("...");
                  this.setText(builder);
               }
            }
         }
      }

      super.draw(canvas);
   }
}
