/*
 * Draws the first child with a transparent circular hole cut into it, then draws the other
 * children on top without any mask. The hole's radius is hint. Its center is the center of the
 * second child when there is one, otherwise the point hintX, hintY. Nothing here requests a redraw
 * when these public fields change.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class CircleCutoutFrameLayout extends FrameLayout {
    public final Paint cutoutPaint;
    public float hint;
    public float hintX;
    public float hintY;

    public CircleCutoutFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode makes the circle erase pixels to transparent instead of painting colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.cutoutPaint = paint;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        float centerX;
        float centerY;
        float radius = this.hint;
        // The negated comparison also sends a NaN radius down the plain path; with no children
        // there is nothing to cut.
        if (!(radius > 0.0f) || getChildCount() <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The circle is centered on the second child if present, otherwise on the hint point.
        if (getChildCount() > 1) {
            View childAt = getChildAt(1);
            // Example: a second child at left 10 with width 40 gives a center x of 30.
            float left = ((float) childAt.getLeft()) + (((float) childAt.getWidth()) / 2.0f);
            centerY = ((float) childAt.getTop()) + (((float) childAt.getHeight()) / 2.0f);
            centerX = left;
        } else {
            centerX = this.hintX;
            centerY = this.hintY;
        }
        // The offscreen layer limits the CLEAR circle to the first child's pixels, leaving
        // whatever was drawn behind this layout intact.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null);
        drawChild(canvas, getChildAt(0), getDrawingTime());
        canvas.drawCircle(centerX, centerY, radius, this.cutoutPaint);
        canvas.restoreToCount(saveLayer);
        int childCount = getChildCount();
        for (int i = 1; i < childCount; i++) {
            drawChild(canvas, getChildAt(i), getDrawingTime());
        }
    }
}
