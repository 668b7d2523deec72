/*
 * Covers a view with black everywhere except a window, whose corners are rounded when cornerRadius
 * is positive. While mode is -1 the window is editRect. updateCornerRect and updateAspectRect
 * switch mode to 0, store a computed cornerRect and trigger a redraw that masks around it. Touches
 * are always declined.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class CornerMaskCropView extends View {
    public int mode = -1;
    public float cornerRadius;
    public final Paint maskPaint;
    public Rect cropRect;
    public Rect editRect;
    public RectF cornerRect;
    public final Path maskPath;

    public CornerMaskCropView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        paint.setColor(-16777216);
        this.maskPaint = paint;
        this.editRect = new Rect();
        this.cropRect = new Rect();
        this.cornerRect = new RectF();
        this.maskPath = new Path();
    }

    public final void drawMask(Canvas canvas, RectF rectF) {
        if (this.cornerRadius > 0.0f) {
            this.maskPath.reset();
            // An outer clockwise rectangle and an inner counter-clockwise rounded rect cancel
            // under the default winding fill, so only the surrounding area is painted.
            this.maskPath.addRect(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), Path.Direction.CW);
            Path path = this.maskPath;
            float f = this.cornerRadius;
            path.addRoundRect(rectF, f, f, Path.Direction.CCW);
            canvas.drawPath(this.maskPath, this.maskPaint);
            return;
        }
        // Without rounding, four bands are painted around the window: full-width bands above and
        // below, and side bands of window height.
        for (RectF rectF2 : ListUtils16.listOf(new RectF[]{new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), rectF.top), new RectF(0.0f, rectF.top, rectF.left, rectF.bottom), new RectF(rectF.right, rectF.top, (float) getMeasuredWidth(), rectF.bottom), new RectF(0.0f, rectF.bottom, (float) getMeasuredWidth(), (float) getMeasuredHeight())})) {
            canvas.drawRect(rectF2, this.maskPaint);
        }
    }

    public final void updateCornerRect(float f, float f2) {
        this.mode = 0;
        // Scales editRect about its center by f and moves it up by f2. Example: editRect
        // (0,0,100,200), f 0.5 and f2 10 give f3 0.75, f4 0.25 and cornerRect (25,40,75,140). With
        // f 1 the size is kept and the rect is only shifted.
        float f3 = (1.0f + f) / 2.0f;
        float f4 = (1.0f - f) / 2.0f;
        this.cornerRect = new RectF(((float) this.editRect.left) * f3 + ((float) this.editRect.right) * f4, (((float) this.editRect.top) * f3) + (((float) this.editRect.bottom) * f4) - f2, (((float) this.editRect.left) * f4) + (((float) this.editRect.right) * f3), (f4 * ((float) this.editRect.top)) + (f3 * ((float) this.editRect.bottom)) - f2);
        invalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public final void updateAspectRect(float f, boolean z) {
        this.mode = 0;
        // z decides which of editRect and cropRect is passed first to computeAspectRect and which
        // second.
        Rect rect = z ? this.editRect : this.cropRect;
        Rect rect2 = z ? this.cropRect : this.editRect;
        this.cornerRect = AspectHelper.computeAspectRect(f, rect, rect2);
        invalidate();
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final Rect getCropRect() {
        return this.cropRect;
    }

    public final Rect getEditRect() {
        return this.editRect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = this.mode;
        // Modes other than -1 and 0 draw nothing.
        if (i != -1) {
            if (i == 0) {
                drawMask(canvas, this.cornerRect);
                return;
            }
            return;
        }
        Rect rect = this.editRect;
        drawMask(canvas, new RectF((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom));
    }

    public final void setCornerRadius(float f) {
        // No redraw is requested here; the new radius takes effect on the next draw.
        this.cornerRadius = f;
    }

    public final void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    public final void setEditRect(Rect rect) {
        this.editRect = rect;
    }
}
