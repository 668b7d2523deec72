/*
 * Routes touches on a TextView to the ClickableSpan under the finger. A down or up event is mapped
 * to a character offset, and a span found there makes the listener return true, with its click
 * fired only on up. The view passed in must be a TextView whose layout is already built.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Touch listener that dispatches taps to ClickableSpans on the hosting TextView. */
public final class LinkTouchListener implements View.OnTouchListener {
    public static LinkTouchListener instance;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        boolean handled = false;
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels fall through unhandled.
        if (action == 1 || action == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Padding is removed and scroll added so the point is in layout coordinates; x 50 with
            // left padding 10 and scrollX 5 gives 45.
            int localX = x - textView.getTotalPaddingLeft();
            int localY = y - textView.getTotalPaddingTop();
            int scrollX = localX + textView.getScrollX();
            int scrollY = localY + textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(scrollY);
            int offset = ViewUtils5.getOffsetForHorizontal(layout, line, (float) scrollX);
            ClickableSpan[] links = spannable.getSpans(offset, offset, ClickableSpan.class);
            if (links.length != 0) {
                if (action == 1) {
                    links[0].onClick(textView);
                }
                handled = true;
            }
        }
        return handled;
    }
}
