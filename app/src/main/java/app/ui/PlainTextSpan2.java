package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlainTextSpan2 extends ReplacementSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // When the text is null, nothing is drawn.
        if (charSequence != null) {
            canvas.drawText(charSequence, i, i2, f, (float) i4, paint);
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // The measured width is truncated, so fractional pixels are dropped.
        return (int) paint.measureText(charSequence, i, i2);
    }
}
