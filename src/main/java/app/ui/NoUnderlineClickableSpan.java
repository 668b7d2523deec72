/*
 * A clickable text span that forwards taps to the given listener and draws its text without an
 * underline.
 */
package app.ui;

import app.listeners.ClickListenerAdapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NoUnderlineClickableSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public NoUnderlineClickableSpan(final ClickListenerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final View widget) {
        listener.onClick(widget);
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        // The superclass sets the link colour and the underline first; turning the underline off
        // afterwards keeps the colour and removes the line.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
