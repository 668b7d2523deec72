/*
 * Shows progress as a filled pie wedge in a square taken from the measured width. setProgress
 * turns a value into an angle out of 360 relative to maxProgress, and onDraw fills the part of the
 * circle that the angle has not yet reached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import android.view.View.MeasureSpec;

public final class PieProgressView extends View {
    public final Paint fillPaint;
    public float progressAngle;
    public final RectF arcBounds = new RectF();
    public int maxProgress = 100;

    public PieProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Integer color = ThemeAttrResolver2.resolveNullableColor(R.attr.du, context);
        // If the theme attribute does not resolve to a colour, a fixed fallback colour is used.
        paint.setColor(color != null ? color : -7829368);
        this.fillPaint = paint;
    }

    public final int getMaxProgress() {
        return this.maxProgress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The sweep is negative, so the wedge runs counterclockwise from the top. With
        // progressAngle 90 it fills 270 degrees and leaves the clockwise first quarter empty; at
        // full progress the sweep is 0 and nothing is drawn.
        canvas.drawArc(this.arcBounds, -90.0f, this.progressAngle - 360.0f, true, this.fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // The bounds are square and use only the width spec, so a taller view leaves empty space
        // below the pie.
        this.arcBounds.set(0.0f, 0.0f, (float) size, (float) size);
    }

    public final void setMaxProgress(int maxProgress) {
        // The stored angle is not recomputed here; a new maximum takes effect at the next
        // setProgress call.
        this.maxProgress = maxProgress;
    }

    public final void setProgress(int progress) {
        // Values above maxProgress are capped. For example, progress 25 of 100 gives 0.25 * 360 =
        // 90 degrees.
        this.progressAngle = (((float) Math.min(progress, this.maxProgress)) / ((float) this.maxProgress)) * 360.0f;
        invalidate();
    }
}
