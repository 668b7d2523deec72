/*
 * Keeps LinkMovementMethod's handling for down (0) and up (1) touches only when they fall inside
 * the text of the touched line; touches right of that text, or between the content edge and where
 * the text starts, are consumed by returning true, so blank space beside a short line never
 * reaches a link.
 */
package app.ui;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class EdgeIgnoringLinkMovementMethod extends LinkMovementMethod {
    @Override  // android.text.method.LinkMovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if(textView == null || motionEvent == null) {
            return super.onTouchEvent(textView, spannable, motionEvent);
        }

        Integer action = motionEvent.getAction();
        if(action != null && (action == 1 || action == 0)) {
            // vOffset holds the x coordinate and hOffset the y, each shifted by padding and scroll
            // into layout coordinates.
            int vOffset = ((int)motionEvent.getX()) - textView.getTotalPaddingLeft() + textView.getScrollX();
            int hOffset = ((int)motionEvent.getY()) - textView.getTotalPaddingTop() + textView.getScrollY();
            int startLine = textView.getLayout().getLineForVertical(hOffset);
            float leftOffset = textView.getLayout().getLineLeft(startLine);
            float rightOffset = textView.getLayout().getLineRight(startLine);
            if(((float)vOffset) <= rightOffset && (vOffset < 0 || ((float)vOffset) >= leftOffset)) {
                return super.onTouchEvent(textView, spannable, motionEvent);
            }

            return true;
        }

        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
