package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class PlainClickableSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Color 0 has zero alpha, so the span text is painted fully transparent.
        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setUnderlineText(false);
    }
}
