/*
 * A clickable text span that passes taps to an optional listener and paints its text in a stored
 * color, with the font type 82 typeface and no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PlainLinkSpan extends ClickableSpan {
    public final int color;
    public final View.OnClickListener listener;

    public PlainLinkSpan(int i, View.OnClickListener onClickListener) {
        this.color = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        // Taps are dropped when no listener was given.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base ClickableSpan draw state is not applied first; color, typeface and underline
        // are set directly here.
        textPaint.setColor(this.color);
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setFontType(82);
        textPaint.setTypeface(typefaceBuilder.getTypeface());
        textPaint.setUnderlineText(false);
    }
}
