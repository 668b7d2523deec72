/*
 * An inline image span that sizes its drawable while keeping the aspect ratio, and centers it
 * vertically on the line. getDrawable builds the sized drawable once and caches it weakly. getSize
 * and draw both read its bounds to lay it out.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bytedance.tux.drawable.TuxIconDrawable;

import java.lang.ref.WeakReference;

public final class SizedImageSpan extends ImageSpan {

    public WeakReference<Drawable> drawableRef;
    /**
     * When these are 0 or less, they fall back to the intrinsic size. After the first sizing, they
     * keep the computed values for later reloads.
     */
    public int height;
    public int width;

    public SizedImageSpan(TuxIconDrawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        Rect bounds = getDrawable().getBounds();
        // This centers the image in the line box. For example, with top 0, bottom 40 and an image
        // 20 high, the y offset is 40 - 20 - (20 - 10) = 10, so the image spans 10 to 30.
        canvas.translate(x + 0, bottom - bounds.bottom - ((bottom - top) / 2 - (bounds.bottom - bounds.top) / 2));
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawableInstance;
        WeakReference<Drawable> weakReference = this.drawableRef;
        if (weakReference != null && (drawableInstance = weakReference.get()) != null) {
            return drawableInstance;
        }
        Drawable tuxDrawable = super.getDrawable();
        double ratio = (double) tuxDrawable.getIntrinsicWidth() / tuxDrawable.getIntrinsicHeight();
        this.width = this.width <= 0 ? tuxDrawable.getIntrinsicWidth() : this.width;
        this.height = this.height <= 0 ? tuxDrawable.getIntrinsicHeight() : this.height;
        // The longer intrinsic side's target is kept and the other side is derived from it. For
        // example, a 40×20 drawable with width preset to 30 has ratio 2 and gets height 15. A
        // square drawable keeps both values as they are.
        if (tuxDrawable.getIntrinsicWidth() > tuxDrawable.getIntrinsicHeight()) {
            this.height = (int) (this.width / ratio);
        } else if (tuxDrawable.getIntrinsicWidth() < tuxDrawable.getIntrinsicHeight()) {
            this.width = (int) (this.height * ratio);
        }
        tuxDrawable.setBounds(0, 0, this.width, this.height);
        this.drawableRef = new WeakReference<>(tuxDrawable);
        return tuxDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int fontMetricsHeight = fontMetricsInt2.descent - fontMetricsInt2.ascent;
            int drawableHeight = bounds.height();
            // This centers the drawable on the font's ascent-to-descent box. For example, with
            // ascent -30 and descent 10 (height 40) and a drawable 60 high, the top becomes -40
            // and the bottom 20.
            int top = fontMetricsInt2.ascent - ((int) ((drawableHeight - fontMetricsHeight) / 2.0f));
            int bottom = top + drawableHeight;
            fontMetricsInt.ascent = top;
            fontMetricsInt.descent = bottom;
            fontMetricsInt.top = top;
            fontMetricsInt.bottom = bottom;
        }
        // The advance width is the drawable's width, because the bounds start at 0.
        return bounds.right;
    }
}
