/*
 * Paints a horizontal seek-bar track, a filled progress segment and optional marker dots, all
 * centred vertically in the drawable's bounds. The owning seek bar writes the public fields
 * (fractions of the width, colours, sizes), and each draw reads them again. A field change
 * therefore shows only after the next invalidate, such as the one issued on a level change. One
 * shared Paint and RectF are reused for every shape.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class NegativeProgressDrawable extends Drawable {
    public int shadowColor;
    public boolean roundDots;
    public boolean startStyle;
    /**
     * Pixels the track reaches past each side; the fill start is shifted left by the same amount.
     */
    public float trackExtension;
    public float progressScale;
    public float drawBeginScale;
    public float[] dots;
    public int progressColor;
    public int trackColor;
    public float progressHeight;
    public int dotColor;
    public float dotWidth;
    public final float dotHeight;
    public final Paint paint = new Paint();
    public final RectF rect = new RectF();

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public NegativeProgressDrawable() {
        this.progressColor = -16777216;
        this.trackColor = -16777216;
        this.progressHeight = DpConverter2.dpToPx(4);
        this.dotColor = -1;
        this.dotWidth = DpConverter2.dpToPx(2);
        this.dotHeight = DpConverter2.dpToPx(6);
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        float width = getBounds().width();
        this.paint.setShadowLayer(DpConverter2.dpToPx(1), 0.0f, 1.0f, this.shadowColor);
        float halfHeight = this.progressHeight / 2.0f;
        float barTop = getBounds().centerY() - halfHeight;
        float barBottom = getBounds().centerY() + halfHeight;
        this.paint.setColor(this.trackColor);
        this.rect.set(0.0f - this.trackExtension, barTop, this.trackExtension + width, barBottom);
        canvas.drawRoundRect(this.rect, halfHeight, halfHeight, this.paint);
        this.paint.setColor(this.progressColor);
        // Only the start is offset by trackExtension. Example: width 200, drawBeginScale 0.5 and
        // progressScale 0.25 give start 100 and end 50, so the else branch builds 50..100 and the
        // fill grows leftward from the middle.
        float fillStart = (this.drawBeginScale * width) - this.trackExtension;
        float fillEnd = this.progressScale * width;
        if (fillStart < fillEnd) {
            this.rect.set(fillStart, barTop, fillEnd, barBottom);
        } else {
            this.rect.set(fillEnd, barTop, fillStart, barBottom);
        }
        // A fill that begins mid-track gets square ends so it meets the begin point flush;
        // startStyle or a zero begin keeps rounded ends.
        if (this.drawBeginScale != 0.0f && !this.startStyle) {
            canvas.drawRect(this.rect, this.paint);
        } else {
            canvas.drawRoundRect(this.rect, halfHeight, halfHeight, this.paint);
        }
        float[] dotPositions = this.dots;
        if (dotPositions == null) {
            return;
        }
        // Dots are drawn last so they sit over the fill; each value is a fraction of the width,
        // and each dot uses the shadowed paint.
        for (float dotScale : dotPositions) {
            this.paint.setColor(this.dotColor);
            if (this.roundDots) {
                canvas.drawCircle(dotScale * width, getBounds().centerY(), this.dotWidth / 2.0f, this.paint);
            } else {
                float dotX = dotScale * width;
                float halfDotWidth = this.dotWidth / 2.0f;
                float dotTop = getBounds().centerY() - (this.dotHeight / 2.0f);
                float dotBottom = getBounds().centerY() + (this.dotHeight / 2.0f);
                this.rect.set(dotX - halfDotWidth, dotTop, dotX + halfDotWidth, dotBottom);
                canvas.drawRoundRect(this.rect, DpConverter2.dpToPx(1), DpConverter2.dpToPx(1), this.paint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean onLevelChange(int level) {
        // Redraws on a level change so progress updates appear, and returns the superclass result
        // unchanged.
        boolean onLevelChange = super.onLevelChange(level);
        invalidateSelf();
        return onLevelChange;
    }
}
