/*
 * Shared touch listener that makes clickable spans in a TextView react to taps. It maps the touch
 * point to a character offset and consumes down and up events that land on a span, firing the
 * picked span's click only on up.
 */
package app.ui;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public final class ClickableSpanTouchListener implements View.OnTouchListener {
   public static final ClickableSpanTouchListener INSTANCE = new ClickableSpanTouchListener();

   public final boolean onTouch(View var1, MotionEvent var2) {
      TextView var5 = (TextView)var1;
      CharSequence var3 = var5.getText();
      Spanned var11;
      if (var3 instanceof Spanned) {
         var11 = (Spanned)var3;
      } else {
         var11 = null;
      }

      if (var11 == null) {
         return false;
      }

      int var4 = var2.getAction();
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, such as moves, are not
      // consumed.
      if (var4 == 0 || var4 == 1) {
         int var6 = (int)var2.getX();
         int var7 = (int)var2.getY();
         // Convert to layout coordinates by removing padding and adding scroll: a tap at x 50 with
         // left padding 10 and scroll 0 gives 40.
         var6 -= var5.getTotalPaddingLeft();
         var7 -= var5.getTotalPaddingTop();
         var6 += var5.getScrollX();
         var7 += var5.getScrollY();
         Layout var12 = var5.getLayout();
         int var8 = ViewUtils2.getOffsetForHorizontal(var12, var12.getLineForVertical(var7), (float)var6);
         ClickableSpan[] var9 = (ClickableSpan[])var11.getSpans(var8, var8, ClickableSpan.class);
         if (var9.length != 0) {
            if (var4 == 1) {
               ClickSpanPicker.pick(var9, null).onClick(var5);
            }

            return true;
         }
      }

      return false;
   }
}
