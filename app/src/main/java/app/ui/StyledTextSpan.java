/*
 * A replacement span that draws and measures its text in the style of the first FontAttrSpan and
 * ForegroundColorSpan found over the same range. draw and getSize both apply those styles to the
 * shared paint through applySpanStyles. Each then restores the paint's color, typeface and text
 * size, so later text drawn with the same paint is unaffected.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import kotlin.collections.ArraysKt;

public final class StyledTextSpan extends ReplacementSpan {
  public static void applySpanStyles(Spanned spanned, int start, int end, Paint paint) {
    // Only the first span of each type in the range is used, and any other overlapping spans are
    // ignored.
    FontAttrSpan fontAttrSpan = ArraysKt.firstOrNull(spanned.getSpans(start, end, FontAttrSpan.class));
    if (fontAttrSpan != null) {
      fontAttrSpan.updateDrawState(paint instanceof TextPaint ? (TextPaint) paint : null);
    }
    ForegroundColorSpan foregroundColorSpan = ArraysKt.firstOrNull(spanned.getSpans(start, end, ForegroundColorSpan.class));
    if (foregroundColorSpan != null) {
      paint.setColor(foregroundColorSpan.getForegroundColor());
    }
  }

  @Override
  public void draw(Canvas canvas, CharSequence source, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    int color = paint.getColor();
    Typeface typeface = paint.getTypeface();
    float textSize = paint.getTextSize();
    if (source instanceof Spanned) {
      applySpanStyles((Spanned) source, start, end, paint);
    }
    canvas.drawText(source, start, end, x, y, paint);
    paint.setColor(color);
    paint.setTypeface(typeface);
    paint.setTextSize(textSize);
  }

  @Override
  public int getSize(Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    int color = paint.getColor();
    Typeface typeface = paint.getTypeface();
    float textSize = paint.getTextSize();
    if (source instanceof Spanned) {
      applySpanStyles((Spanned) source, start, end, paint);
    }
    // Measured with the same styles as draw, so the reserved width matches the drawn text; the int
    // cast drops the fractional pixel.
    int measureText = (int) paint.measureText(source, start, end);
    paint.setColor(color);
    paint.setTypeface(typeface);
    paint.setTextSize(textSize);
    return measureText;
  }
}
