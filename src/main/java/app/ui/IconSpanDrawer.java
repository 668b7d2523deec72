/*
 * Draws a TagView as an inline span. It computes a midline from the paint's font metrics and the
 * baseline, and shifts the view right by an icon width chosen by layout direction.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class IconSpanDrawer extends ViewSpan<TagView> {
    public IconSpanDrawer(TagView tagView) {
        super(tagView);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Ascent is negative, so this is the vertical middle of the text. For example, with ascent
        // -20, descent 6 and baseline 100, it gives 100 + (-14 / 2) = 93.
        float f2 = ((paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2.0f) + ((float) i4);
        float measuredHeight = f2 - (this.view.getMeasuredHeight() / 2);
        float measuredHeight2 = f2 + (this.view.getMeasuredHeight() / 2);
        float f3 = RtlUtils.isRtl(this.view) ? this.iconWidthRtl : this.iconWidth;
        float f4 = f + f3;
        float measuredHeight3 = (((measuredHeight2 - measuredHeight) - ((float) this.view.getMeasuredHeight())) / 2.0f) + ((float) i3);
        canvas.translate(f4, measuredHeight3);
        ViewDrawer.draw(canvas, this.view);
        // The translation is undone so that later drawing on the shared canvas is not offset.
        canvas.translate(-f4, -measuredHeight3);
    }
}
