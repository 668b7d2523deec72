package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the full track, then a fill between drawBeginScale and progressScale in either direction,
 * then optional dots. All positions are fractions of the bounds width.
 */
public final class NegativeProgressDrawable extends Drawable {
    public int shadowColor;
    public boolean roundDots;
    public boolean startStyle;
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

    /**
     * Alpha and colour filters are ignored, and colours come only from the public fields.
     */
    @Override
    public final void setAlpha(int i) {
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
        float f = this.progressHeight / 2.0f;
        // The bar is vertically centred, progressHeight tall, with corner radius equal to half its
        // height.
        float centerY = getBounds().centerY() - f;
        float centerY2 = getBounds().centerY() + f;
        this.paint.setColor(this.trackColor);
        this.rect.set(0.0f - this.trackExtension, centerY, this.trackExtension + width, centerY2);
        canvas.drawRoundRect(this.rect, f, f, this.paint);
        this.paint.setColor(this.progressColor);
        // Only the begin edge is pulled out by trackExtension. With begin 0 and an extension of 8,
        // the fill starts at -8, under the thumb.
        float f2 = (this.drawBeginScale * width) - this.trackExtension;
        float f3 = this.progressScale * width;
        // The ends are ordered so that progress below the begin point still fills. With width 200,
        // begin 0.5 and progress 0.25, the fill covers 50..100.
        if (f2 < f3) {
            this.rect.set(f2, centerY, f3, centerY2);
        } else {
            this.rect.set(f3, centerY, f2, centerY2);
        }
        // A fill that starts mid-track gets square ends unless startStyle is set. Otherwise it is
        // rounded like the track.
        if (this.drawBeginScale != 0.0f && !this.startStyle) {
            canvas.drawRect(this.rect, this.paint);
        } else {
            canvas.drawRoundRect(this.rect, f, f, this.paint);
        }
        float[] fArr = this.dots;
        if (fArr == null) {
            return;
        }
        for (float f4 : fArr) {
            this.paint.setColor(this.dotColor);
            if (this.roundDots) {
                canvas.drawCircle(f4 * width, getBounds().centerY(), this.dotWidth / 2.0f, this.paint);
            } else {
                float f5 = f4 * width;
                float f6 = this.dotWidth / 2.0f;
                float centerY3 = getBounds().centerY() - (this.dotHeight / 2.0f);
                float centerY4 = getBounds().centerY() + (this.dotHeight / 2.0f);
                this.rect.set(f5 - f6, centerY3, f5 + f6, centerY4);
                canvas.drawRoundRect(this.rect, DpConverter2.dpToPx(1), DpConverter2.dpToPx(1), this.paint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean onLevelChange(int i) {
        boolean onLevelChange = super.onLevelChange(i);
        // A level change always triggers a redraw.
        invalidateSelf();
        return onLevelChange;
    }
}
