/*
 * Image view that strokes a rounded rectangle over its image, at a size given through setSize
 * rather than by layout. setSize stores the size, builds the inset border rect and invalidates.
 * onMeasure then reports that stored size, and onDraw strokes the rect once it exists. Before
 * setSize is called, the view measures 0x0 and draws no border.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RoundRectBorderView extends AppCompatImageView {
    public int width = 0;
    public int height = 0;
    public RectF borderRect;
    public final Paint strokePaint = new Paint();
    public float cornerRadius;
    public final float strokeWidth;

    public RoundRectBorderView(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // Corner radius and stroke width both start at 2 dp converted to pixels for this context.
        this.cornerRadius = ViewVisibility4.dpToPx(2f, getContext());
        this.strokeWidth = ViewVisibility4.dpToPx(2f, getContext());

        strokePaint.setStrokeWidth(strokeWidth);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // The rect is inset by half the stroke because a stroke is centred on its path. A 100x40
        // view with a 4 px strokeWidth gets (2, 2, 98, 38), which keeps the whole line inside the
        // bounds.
        this.borderRect = new RectF(strokeWidth / 2, strokeWidth / 2, width - (strokeWidth / 2), height - (strokeWidth / 2));
        invalidate();
    }

    public final void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
    }

    public final void setColor(int color) {
        strokePaint.setColor(color);
    }

    public final void setXYRadius(float radius) {
        this.cornerRadius = radius;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clear(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (borderRect != null) {
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
            }
        } catch (RuntimeException e) {
            // Draw failures are passed to BitmapCrashChecker together with this view, then
            // rethrown unchanged.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the parent's measure specs produced with the size from setSize.
        this.setMeasuredDimension(this.width, this.height);
    }
}
