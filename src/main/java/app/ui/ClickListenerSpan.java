/*
 * Clickable text span that forwards clicks to a View.OnClickListener and draws in a chosen font.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

public final class ClickListenerSpan extends PressableSpan2 {
    public final View.OnClickListener listener;
    public final int fontType;

    public ClickListenerSpan(int i, int i2, View.OnClickListener onClickListener) {
        // The same color is passed for normal and pressed, so pressing does not change the color.
        super(i, i);
        this.listener = onClickListener;
        this.fontType = i2;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TypefaceHelper typefaceHelper = new TypefaceHelper();
        int i = this.fontType;
        // A font type of 0 falls back to font 82.
        if (i == 0) {
            typefaceHelper.setFont(82);
        } else {
            typefaceHelper.setFont(i);
        }
        // The typeface is set before the base call, which then sets the color and turns off the
        // underline.
        textPaint.setTypeface(typefaceHelper.getTypeface());
        super.updateDrawState(textPaint);
    }
}
