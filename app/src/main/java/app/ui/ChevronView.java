/*
 * Strokes a three-point line across the view's vertical middle whose centre vertex is shifted by
 * an offset, giving a flat line or a chevron. updatePath rebuilds the shared Path from the current
 * size and offset, and onSizeChanged and setOffset both call it, so onDraw only strokes the stored
 * path.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class ChevronView extends View {
    public Paint strokePaint;
    public Path path;
    public int peakHeight;
    public float strokeHalf;
    public float offset;

    public ChevronView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(ThemeAttrResolver2.resolveColor(R.attr.fml, getContext()));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.a4k));
        // Half the stroke width insets both end points so the round caps stay inside the left and
        // right edges.
        this.strokeHalf = this.strokePaint.getStrokeWidth() / 2.0f;
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.path = new Path();
        this.peakHeight = getContext().getResources().getDimensionPixelSize(R.dimen.a4j);
    }

    public final void updatePath() {
        this.path.reset();
        // Before layout the size is zero, so the path stays empty and nothing is drawn until
        // onSizeChanged rebuilds it.
        if (getWidth() > 0 && getHeight() > 0) {
            this.path.moveTo(this.strokeHalf, ((float) getHeight()) / 2.0f);
            // The centre vertex moves by peakHeight times offset: with height 20, peakHeight 6 and
            // offset 0.5 it sits at y = 10 + 3 = 13, below the ends. A negative offset lifts it
            // and zero gives a straight line.
            this.path.lineTo(((float) getWidth()) / 2.0f, (((float) getHeight()) / 2.0f) + (((float) this.peakHeight) * this.offset));
            this.path.lineTo(((float) getWidth()) - this.strokeHalf, ((float) getHeight()) / 2.0f);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.strokePaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updatePath();
    }

    /**
     * The path has to be rebuilt before invalidate, because onDraw reuses the stored path.
     */
    public void setOffset(float offset) {
        this.offset = offset;
        updatePath();
        invalidate();
    }
}
