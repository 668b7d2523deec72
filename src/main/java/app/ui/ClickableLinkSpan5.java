/*
 * Clickable span that hands each click to a LinkClickListener2 together with its rich-text host
 * and key span. After the click it hides the tap highlight and draws the text without underline.
 * The ActionSpan hooks onAttach, onDetach, onRecycle and setActionListener have empty bodies.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ClickableLinkSpan5 extends ClickableSpan implements ActionSpan {
    public final RichTextHost richText;
    public final NoCopyKeyValueSpan key;
    public final LinkClickListener2 clickListener;

    public ClickableLinkSpan5(RichTextHost richText, NoCopyKeyValueSpan key, LinkClickListener2 clickListener) {
        this.richText = richText;
        this.key = key;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        clickListener.onClick(richText, view, key);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView != null) {
                // A highlight color of 0 is fully transparent, so the framework's tap highlight on
                // the span stays invisible.
                textView.setHighlightColor(0);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Super is not called, so the text keeps its own color instead of the link color, and only
        // the underline is changed.
        paint.setUnderlineText(false);
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void setActionListener(RenderOptions renderOptions) {
    }
}
