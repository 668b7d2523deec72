/*
 * Darkens everything outside a rectangle by painting four black bands around it, leaving the
 * rectangle as a clear window. While mode is -1 the window is editRect, and at mode 0 it is
 * scratchRect. Any other mode draws nothing. Touches are always declined, so input reaches
 * whatever lies beneath.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CropFrameView extends View {
    public int mode = -1;
    public final Paint outsidePaint;
    public Rect editRect;
    public Rect cropRect;
    public final RectF scratchRect;

    public CropFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        this.outsidePaint = paint;
        this.editRect = new Rect();
        this.cropRect = new Rect();
        this.scratchRect = new RectF();
    }

    /**
     * Top and bottom bands span the full measured width, while the side bands span only rectF's
     * height, so no pixel is painted twice. Example: in a 100x200 view with rectF (10,20,90,180),
     * the bands are (0,0,100,20), (0,20,10,180), (90,20,100,180) and (0,180,100,200).
     */
    public final List<RectF> computeOutsideRects(RectF rectF) {
        RectF[] rects = new RectF[4];
        rects[0] = new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), rectF.top);
        rects[1] = new RectF(0.0f, rectF.top, rectF.left, rectF.bottom);
        rects[2] = new RectF(rectF.right, rectF.top, (float) getMeasuredWidth(), rectF.bottom);
        rects[3] = new RectF(0.0f, rectF.bottom, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        return CollectionsKt.listOf(rects);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Returning false declines every touch, including the initial down event, so the rest of
        // that gesture is not delivered here.
        return false;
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
        if (i != -1) {
            if (i == 0) {
                for (RectF outsideRect : computeOutsideRects(this.scratchRect)) {
                    canvas.drawRect(outsideRect, this.outsidePaint);
                }
            }
            return;
        }
        Rect rect = this.editRect;
        // editRect is converted to float coordinates for the band computation.
        for (RectF outsideRect : computeOutsideRects(new RectF((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom))) {
            canvas.drawRect(outsideRect, this.outsidePaint);
        }
    }

    public final void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    /**
     * The reference is stored without copying, so later edits to the passed Rect show up on the
     * next draw.
     */
    public final void setEditRect(Rect rect) {
        this.editRect = rect;
    }
}
