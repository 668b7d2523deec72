/*
 * Draws a horizontal row of dotCount circles in one colour, filling the first rating of them and
 * outlining the rest. Every size is held in pixels. The constructor sets defaults of 12 dp
 * diameter, 2 dp spacing and 1 dp outline through the same setters callers use. Setters that
 * change geometry call requestLayout and invalidate, so onMeasure and onDraw recompute. The colour
 * and stroke setters push their value into the paints and only invalidate.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class RatingDotsView extends View {
    /**
     * Starts at 5 and is at least 1 once set through setDotCount.
     */
    public int dotCount = 5;
    public int dotsColor;
    /**
     * Number of leading dots drawn filled; setRating bounds it against the dotCount in effect at
     * the time of the call.
     */
    public int rating;
    public float dotSpacingPx;
    public float strokeWidthPx;
    public float dotDiameterPx;
    public final Paint fillPaint;
    public final Paint strokePaint;

    public final int getDotCount() {
        return this.dotCount;
    }

    public final float getDotDiameterPx() {
        return this.dotDiameterPx;
    }

    public final float getDotSpacingPx() {
        return this.dotSpacingPx;
    }

    public final int getDotsColor() {
        return this.dotsColor;
    }

    public final int getRating() {
        return this.rating;
    }

    public final float getStrokeWidthPx() {
        return this.strokeWidthPx;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getWidth();
        getPaddingLeft();
        getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = getPaddingTop() + contentHeight / 2.0f;
        float radius = this.dotDiameterPx / 2.0f;
        // The outline is drawn on the stroke's centre line, so shrink it to stay within the dot.
        float strokeRadius = Math.max(0.0f, radius - this.strokeWidthPx / 2.0f);
        float startX = getPaddingLeft() + radius;
        int count = this.dotCount;
        for (int index = 0; index < count; index++) {
            // Dots run left to right at a pitch of diameter plus spacing: with 12 px dots, 2 px
            // spacing and no left padding, index 2 is centred at 2*14+6 = 34.
            float centerX = index * (this.dotDiameterPx + this.dotSpacingPx) + startX;
            // If rating is larger than a since-reduced dotCount, every dot is simply filled.
            if (index < this.rating) {
                canvas.drawCircle(centerX, centerY, radius, this.fillPaint);
            } else {
                canvas.drawCircle(centerX, centerY, strokeRadius, this.strokePaint);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.dotCount;
        // There is one gap fewer than there are dots. Five 12 px dots with 2 px spacing and no
        // padding want 60+8 = 68 px of width and 12 px of height before resolveSize applies the
        // parent's spec.
        float desiredWidth = count * this.dotDiameterPx + (count - 1) * this.dotSpacingPx + getPaddingLeft() + getPaddingRight();
        float desiredHeight = this.dotDiameterPx + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) desiredWidth, widthMeasureSpec), resolveSize((int) desiredHeight, heightMeasureSpec));
    }

    public final void setDotCount(int count) {
        // Zero or negative counts become 1, and rating is left as it is.
        if (count < 1) {
            count = 1;
        }
        this.dotCount = count;
        requestLayout();
        invalidate();
    }

    public final void setDotDiameterPx(float diameter) {
        this.dotDiameterPx = diameter;
        requestLayout();
        invalidate();
    }

    public final void setDotSpacingPx(float spacing) {
        this.dotSpacingPx = spacing;
        requestLayout();
        invalidate();
    }

    public final void setDotsColor(int color) {
        this.dotsColor = color;
        this.fillPaint.setColor(color);
        this.strokePaint.setColor(color);
        invalidate();
    }

    public final void setRating(int value) {
        int clamped = RangeUtils.clamp(value, 0, this.dotCount);
        // Setting an equal value skips the redraw.
        if (this.rating != clamped) {
            this.rating = clamped;
            invalidate();
        }
    }

    public final void setStrokeWidthPx(float width) {
        this.strokeWidthPx = width;
        this.strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public RatingDotsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.dotsColor = ColorProtector.parseColor("#00B747");
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.dotsColor);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        // strokeWidthPx is still 0 at this point; setStrokeWidthPx below sets the real width.
        paint2.setStrokeWidth(this.strokeWidthPx);
        paint2.setColor(this.dotsColor);
        this.strokePaint = paint2;
        setDotDiameterPx(DimensionHelper.dpToPx(12));
        setDotSpacingPx(DimensionHelper.dpToPx(2.0f));
        setStrokeWidthPx(DimensionHelper.dpToPx(1.0f));
        this.strokePaint.setStrokeWidth(this.strokeWidthPx);
        setFocusable(true);
        setClickable(false);
    }
}
