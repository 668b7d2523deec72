package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class PlainClickableSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int color = textPaint.getColor();
        super.updateDrawState(textPaint);
        // Keep the text color that was set before the link color was applied.
        textPaint.setColor(color);
        textPaint.setUnderlineText(false);
    }
}
