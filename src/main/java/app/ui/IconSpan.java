/*
 * Replaces a run of text with that text, drawn in its own paint, plus an icon beside it, and
 * forwards clicks to the RenderOptions last bound. getSize calls measureIcon, which caches the
 * icon's size and widens the line metrics. draw relies on those cached sizes, so it assumes
 * getSize ran first.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.BidiFormatter;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;

import java.util.List;

public final class IconSpan extends ReplacementSpan
    implements ActionSpan, ClickTarget {

  public IconSpan(
      Context context,
      List<String> texts,
      int color,
      TuxIconDrawable icon
  ) {
    this.context = context;
    this.texts = texts;
    this.icon = icon;
    this.textPaint = new TypefaceBuilder();
    // In left-to-right layout the icon gets 2 dp of start padding and a raw 2 px of end padding.
    // In right-to-left layout the start padding is 0 and the end padding is 0 dp converted to
    // pixels.
    this.startPadding = RtlUtils4.isRtl(context) ? 0 :
        DimensionUtils2.dpToPx(DpConverter2.toDp(2));
    this.endPadding = RtlUtils4.isRtl(context) ?
        DimensionUtils2.dpToPx(DpConverter2.toDp(0)) : 2;
    this.fontMetrics = new Paint.FontMetricsInt();
    textPaint.setColor(color);
    textPaint.setFont(51);
  }

  public RenderOptions clickListener;
  public final TypefaceBuilder textPaint;
  public final List<String> texts;
  public final Paint.FontMetricsInt fontMetrics;
  public final Context context;
  public final int startPadding;
  public final int endPadding;
  public final TuxIconDrawable icon;
  public Rect bounds;
  public int width;
  public int height;

  @Override
  public final void onRelease() {
  }

  @Override
  public final void bindData(RenderOptions bindData) {
    this.clickListener = bindData;
  }

  @Override
  public final void onAttach() {
  }

  @Override
  public final void onDetach() {
  }

  public final void drawIcon(
      Canvas canvas,
      float x,
      int y,
      Paint paint,
      boolean mirrored
  ) {
    paint.getFontMetricsInt(this.fontMetrics);
    // Centers the icon vertically between the ascent and descent of the passed paint, measured
    // from baseline y.
    int top = y + fontMetrics.ascent +
        (fontMetrics.descent - fontMetrics.ascent - height) / 2;
    float left = x + startPadding;
    float width = this.width / 2.0f;
    canvas.translate(left, top);
    if (mirrored) {
      int save = canvas.save();
      // The scale pivots on half the icon width, flipping the icon horizontally in place. The save
      // and restore keep the flip from leaking into the translate below.
      canvas.scale(-1.0f, 1.0f, width, 0.0f);
      try {
        icon.draw(canvas);
      } finally {
        canvas.restoreToCount(save);
      }
    } else {
      icon.draw(canvas);
    }
    canvas.translate(-left, -top);
  }

  public final int measureIcon(Paint.FontMetricsInt fm) {
    int padding = startPadding + endPadding;
    bounds = icon.getBounds();
    width = bounds != null ? bounds.width() : 0;
    height = bounds != null ? bounds.height() : 0;
    if (fm == null) {
      return width + padding;
    }
    // Example: ascent -20, descent 5 and icon height 30 give top -20 + (-5 / 2) = -22 and bottom
    // 8. Ascent and top then grow to -22, and descent and bottom to 8, so the line is tall enough
    // for the icon.
    int top = fm.ascent + (fm.descent - fm.ascent - height) / 2;
    int bottom = top + height;
    if (top < fm.ascent) fm.ascent = top;
    if (top < fm.top) fm.top = top;
    if (bottom > fm.descent) fm.descent = bottom;
    if (bottom > fm.bottom) fm.bottom = bottom;
    return width + padding;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint
  ) {
    String part = String.valueOf(text).substring(start, end);
    boolean isTextRtl = BidiFormatter.getInstance().isRtl(part);
    boolean isLayoutRtl = RtlUtils4.isRtl(context);
    // The icon is mirrored only when the text direction and the layout direction differ.
    boolean shouldMirror = isTextRtl ^ isLayoutRtl;
    if (isTextRtl) {
      drawIcon(canvas, x, y, paint, shouldMirror);
      // The text starts after the icon width plus both paddings. Any edits this call makes to
      // fontMetrics are refilled by the next drawIcon.
      float textX = x + measureIcon(fontMetrics);
      canvas.drawText(part, textX, y, textPaint);
    } else {
      canvas.drawText(part, x, y, textPaint);
      float textWidth = textPaint.measureText(part);
      float iconX = x + textWidth;
      drawIcon(canvas, iconX, y, paint, shouldMirror);
    }
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fm
  ) {
    String part = String.valueOf(text).substring(start, end);
    // Text is measured with textPaint rather than the layout's paint, matching how draw renders
    // it, and the width is truncated to int.
    int textWidth = (int) textPaint.measureText(part);
    return measureIcon(fm) + textWidth;
  }

  @Override
  public void onClick(View view) {
    if (clickListener != null) {
      clickListener.onSpanClick(view, this, texts, null);
    }
  }
}
