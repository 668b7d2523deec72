/*
 * Darkens everything outside editRect by painting four black bands around it, leaving editRect as
 * a clear window. The constructor fixes mode at -1, so onDraw always masks around editRect. Every
 * touch is declined, so input passes to views beneath.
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

public final class CropOverlayView2 extends View {
    public Rect cropRect;
    public Rect editRect;
    public final int mode;
    public final Paint outsidePaint;
    public final RectF scratchRect;

    public CropOverlayView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.mode = -1;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        this.outsidePaint = paint;
        this.editRect = new Rect();
        this.cropRect = new Rect();
        this.scratchRect = new RectF();
    }

    public final List<RectF> computeOutsideRects(RectF rectF) {
        RectF[] rectFArr = new RectF[4];
        // Example: in a 300x400 view with rectF (50,100,250,300), the bands are (0,0,300,100),
        // (0,100,50,300), (250,100,300,300) and (0,300,300,400); top and bottom take the full
        // width so the corners are not painted twice.
        rectFArr[0] = new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), rectF.top);
        rectFArr[1] = new RectF(0.0f, rectF.top, rectF.left, rectF.bottom);
        rectFArr[2] = new RectF(rectF.right, rectF.top, (float) getMeasuredWidth(), rectF.bottom);
        rectFArr[3] = new RectF(0.0f, rectF.bottom, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        return CollectionsKt.listOf(rectFArr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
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
                for (RectF band : computeOutsideRects(this.scratchRect)) {
                    canvas.drawRect(band, this.outsidePaint);
                }
            }
            return;
        }
        Rect rect = this.editRect;
        // With the default empty Rect, the top and side bands have zero size and the bottom band
        // covers the whole view, so everything is darkened.
        for (RectF band : computeOutsideRects(new RectF((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom))) {
            canvas.drawRect(band, this.outsidePaint);
        }
    }

    public final void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    /**
     * The reference is kept as is, so changes to the passed Rect affect the next draw.
     */
    public final void setEditRect(Rect rect) {
        this.editRect = rect;
    }
}
