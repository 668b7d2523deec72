/*
 * A replacement span that draws its text in the style of the first FontAttrSpan and
 * ForegroundColorSpan over its range, shifted so it sits centered between the line's top and
 * bottom. getSize measures the plain substring with the paint as passed in.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

public final class ColoredTextSpan2 extends ReplacementSpan {
  @Override
  public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    if (charSequence instanceof Spanned) {
      Spanned spanned = (Spanned) charSequence;
      FontAttrSpan fontAttrSpan = ArrayUtils.firstOrNull(spanned.getSpans(start, end, FontAttrSpan.class));
      if (fontAttrSpan != null) {
        fontAttrSpan.updateDrawState(paint instanceof TextPaint ? (TextPaint) paint : null);
      }
      ForegroundColorSpan foregroundColorSpan = ArrayUtils.firstOrNull(spanned.getSpans(start, end, ForegroundColorSpan.class));
      if (foregroundColorSpan != null) {
        paint.setColor(foregroundColorSpan.getForegroundColor());
      }
    }
    // Example: with top 0, bottom 40, baseline y 30, ascent -20 and descent 5, the text center is
    // 22.5 and the line center is 20, so the baseline moves to 27.5.
    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
    // Centers the text vertically within the line's top and bottom.
    canvas.drawText(charSequence.subSequence(start, end).toString(), x, y - ((((fontMetricsInt.descent + y) + y) + fontMetricsInt.ascent) / 2.0f - (bottom + top) / 2.0f), paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    // start is bounded to the text length and end is kept between start and the length before
    // subSequence is called.
    int coerceIn = MathUtils4.coerceIn(start, 0, charSequence.length());
    return (int) paint.measureText(charSequence.subSequence(coerceIn, MathUtils4.coerceIn(end, coerceIn, charSequence.length())).toString());
  }
}
