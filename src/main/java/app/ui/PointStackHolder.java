/*
 * Custom view that paints each stacked Point as a full-height band across its width. A point's x
 * and y are divided by mMax and scaled to the view width, so mMax must be in the same unit as the
 * points. Right-to-left layouts mirror each band from the right edge.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ss.android.ugc.aweme.audiorecord.Point;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Stack;

public final class PointStackHolder extends View {
    /**
     * Iterated from the bottom of the stack up, so later points paint over earlier ones with the
     * same paint.
     */
    public final Stack<Point> mStack;
    public int mMax;
    public float padding;
    public final Paint paint;

    public final int getMMax() {
        return this.mMax;
    }

    public final Stack<Point> getMStack() {
        return this.mStack;
    }

    public PointStackHolder(Context context) {
        super(context);
        this.mStack = new Stack<>();
        this.paint = new Paint();
        this.mMax = 1;
        this.padding = 1.0f;
        setBackgroundResource(R.drawable.al2);
    }

    public final float getPadding() {
        return this.padding;
    }

    public final void setMMax(int max) {
        this.mMax = max;
    }

    public final void setPadding(float padding) {
        this.padding = padding;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (RtlUtils.isRtl(getContext())) {
            for (Point point : this.mStack) {
                // Mirror example: mMax 1000, width 500, and a point with x 200 and y 400 give
                // right 400 and left 300.
                float right = (float) ((1 - ((double) point.getX() / this.mMax)) * getWidth());
                float left = (float) ((1 - ((double) point.getY() / this.mMax)) * getWidth());
                if (canvas != null) {
                    canvas.drawRect(left, 0.0f, right, (float) getHeight(), this.paint);
                }
            }
            return;
        }
        for (Point point : this.mStack) {
            // The same point left to right: x 200 maps to 100 and y 400 maps to 200. The double
            // cast keeps the fractional part of the ratio.
            float x = (float) ((double) point.getX() / this.mMax * getWidth());
            float y = (float) ((double) point.getY() / this.mMax * getWidth());
            if (canvas != null) {
                canvas.drawRect(x, 0.0f, y, (float) getHeight(), this.paint);
            }
        }
    }
}
