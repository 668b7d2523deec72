/*
 * A clickable text span that passes taps to an optional listener and paints its text in a stored
 * color, with the typeface for font type 82 and no underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColorLinkSpan extends ClickableSpan {
    public final int color;
    public final View.OnClickListener listener;

    public ColorLinkSpan(int i, View.OnClickListener onClickListener) {
        this.color = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        // A null listener makes taps do nothing.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base class's link color and underline are applied first, then overwritten by the
        // next lines, so this span's own color and no-underline always win.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setFontType(82);
        textPaint.setTypeface(typefaceBuilder.getTypeface());
        textPaint.setUnderlineText(false);
    }
}
