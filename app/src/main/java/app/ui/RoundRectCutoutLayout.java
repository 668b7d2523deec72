/*
 * Cuts a layout's corners to individual radii by erasing everything outside a rounded rectangle
 * after normal drawing. setCornerRadii stores the four radii, fills the array the path reads and
 * requests a redraw. onSizeChanged keeps the rectangle equal to the view bounds. draw then clears
 * the area outside the rounded shape.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundRectCutoutLayout extends ConstraintLayout {
    public final Paint clearPaint;
    public int bottomLeftRadius;
    public final Path clipPath;
    public int topLeftRadius;
    public int topRightRadius;
    public final float[] cornerRadii;
    public int bottomRightRadius;
    public final RectF rect;

    public RoundRectCutoutLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundRectCutoutLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.rect = new RectF();
        this.cornerRadii = new float[8];
        this.clipPath = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        // Background and children are drawn first so the corner erase applies to all of them.
        super.draw(canvas);
        // When all four radii are zero the corners are square and the erase is skipped.
        if (this.topLeftRadius != 0 || this.topRightRadius != 0 || this.bottomLeftRadius != 0 || this.bottomRightRadius != 0) {
            this.clipPath.reset();
            // Inverse winding makes the path cover everything outside the rounded rectangle, which
            // the CLEAR paint erases to transparent.
            this.clipPath.setFillType(Path.FillType.INVERSE_WINDING);
            this.clipPath.addRoundRect(this.rect, this.cornerRadii, Path.Direction.CW);
            canvas.drawPath(this.clipPath, this.clearPaint);
        }
    }

    public final RectF getRect() {
        return this.rect;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
    }

    /**
     * Arguments come as top-left, bottom-left, top-right, bottom-right, but the array holds x,y
     * pairs clockwise from top-left as Path.addRoundRect expects, so bottom-left goes last.
     * Example: setCornerRadii(8, 0, 8, 0) rounds only the top corners.
     */
    public final void setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        this.topLeftRadius = topLeft;
        this.bottomLeftRadius = bottomLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        float[] radii = this.cornerRadii;
        radii[0] = (float) topLeft;
        radii[1] = (float) topLeft;
        radii[2] = (float) topRight;
        radii[3] = (float) topRight;
        radii[4] = (float) bottomRight;
        radii[5] = (float) bottomRight;
        radii[6] = (float) bottomLeft;
        radii[7] = (float) bottomLeft;
        invalidate();
    }
}
