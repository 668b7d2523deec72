/*
 * Clickable span that forwards taps to an optional listener and draws its text in a fixed color
 * with no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ListenerSpan extends ClickableSpan {
    public final int color;
    public final View.OnClickListener listener;

    public ListenerSpan(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public final void onClick(View widget) {
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The superclass call sets the link color and underline first, so the two lines after it
        // must follow to override both.
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
