/*
 * Movement method that fires a clickable span only if the tap falls in a band at the view's right
 * edge whose width equals the touched line's text width. Every touch event is consumed, whatever
 * its action.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class EndSpanMovementMethod extends SpanMovementBase {
    public static EndSpanMovementMethod instance;

    public final boolean onTouchEvent(TextView var1, Spannable var2, MotionEvent var3) {
        int var4 = var3.getAction();
        // Only down and up are mapped to a span; every other action is consumed with no effect.
        if (var4 != 1) {
            if (var4 != 0) {
                return true;
            }
        }

        int var5 = (int) var3.getX();
        int var6 = (int) var3.getY();
        var5 -= var1.getTotalPaddingLeft();
        var6 = var6 - var1.getTotalPaddingTop() + var1.getScrollY();
        Layout var7 = var1.getLayout();
        int var8 = var7.getLineForVertical(var6);
        float var9 = var5 + var1.getScrollX();
        int var10 = ViewUtils2.getOffsetForHorizontal(var7, var8, var9);
        ClickableSpan[] var11 = (ClickableSpan[]) var2.getSpans(var10, var10, ClickableSpan.class);
        if (var11.length != 0) {
            if (var4 == 1) {
                var4 = var7.getLineStart(var8);
                var6 = var7.getLineEnd(var8);
                String var12 = var1.getText().subSequence(var4, var6).toString();
                float var13 = var1.getPaint().measureText(var12);
                // Example: with a view 300 wide and line text measuring 120, only taps at layout x
                // 180 or more fire; the band is measured from the full view width, padding
                // included.
                if (var9 >= var1.getWidth() - var13) {
                    ClickSpanPicker.pick(var11, null).onClick(var1);
                }
            }

        }
        return true;
    }

}
