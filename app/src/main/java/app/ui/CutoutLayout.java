/*
 * Composites up to four children, found by id after inflation, and cuts circular holes so that
 * whatever lies behind the layout shows through. The content view is drawn in its own layer, with
 * circles erased where the active cutout view and the tertiary view sit. The active cutout view
 * (primary if visible, else secondary) is then drawn with the tertiary's circle erased. Finally
 * the tertiary view is drawn intact. Only these views are drawn, because dispatchDraw never calls
 * the superclass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class CutoutLayout extends ConstraintLayout {
    public View contentView;
    public final Paint cutoutPaint;
    public View primaryCutoutView;
    public View secondaryCutoutView;
    public View tertiaryCutoutView;

    public CutoutLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CutoutLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // DST_OUT with an opaque colour removes destination pixels wherever the circle is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cutoutPaint = paint;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public final void drawCutout(Canvas canvas, View view) {
        // The radius is half the width, so the circle fits a square view. Example: a 40x40 view at
        // left 100, top 20 is cut as a circle centered at (120, 40) with radius 20.
        canvas.drawCircle(((float) view.getLeft()) + (((float) view.getWidth()) / 2.0f), ((float) view.getTop()) + (((float) view.getHeight()) / 2.0f), ((float) view.getWidth()) / 2.0f, this.cutoutPaint);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        View view = this.contentView;
        View view2 = this.primaryCutoutView;
        View view3 = this.secondaryCutoutView;
        View view4 = this.tertiaryCutoutView;
        float width = (float) getWidth();
        float height = (float) getHeight();
        View cutoutView = null;
        // Secondary is used only when primary is null or not visible.
        if (view2 != null && view2.getVisibility() == View.VISIBLE) {
            cutoutView = view2;
        } else if (view3 != null && view3.getVisibility() == View.VISIBLE) {
            cutoutView = view3;
        }
        if (view != null && view.getVisibility() == View.VISIBLE) {
            // The layer confines the erasing to the content view's pixels instead of the whole
            // canvas.
            int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, null);
            drawChild(canvas, view, getDrawingTime());
            if (cutoutView != null) {
                drawCutout(canvas, cutoutView);
            }
            if (view4 != null && view4.getVisibility() == View.VISIBLE) {
                drawCutout(canvas, view4);
            }
            canvas.restoreToCount(saveLayer);
        }
        if (cutoutView != null) {
            // The active cutout view gets its own layer so the tertiary circle erases it too,
            // leaving the tertiary view in a hole through both.
            int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, width, height, null);
            drawChild(canvas, cutoutView, getDrawingTime());
            if (view4 != null && view4.getVisibility() == View.VISIBLE) {
                drawCutout(canvas, view4);
            }
            canvas.restoreToCount(saveLayer2);
        }
        if (view4 != null && view4.getVisibility() == View.VISIBLE) {
            drawChild(canvas, view4, getDrawingTime());
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // An id absent from the inflated layout leaves its field null, and dispatchDraw skips that
        // view.
        this.contentView = findViewById(R.id.r2h);
        this.primaryCutoutView = findViewById(R.id.r2g);
        this.secondaryCutoutView = findViewById(R.id.r3z);
        this.tertiaryCutoutView = findViewById(R.id.r0w);
    }
}
