/*
 * Text view that draws a rounded border before its text. borderCol holds a theme attribute id, not
 * a color, and it is resolved on every draw. A null borderCol turns the border off. The setters
 * only store values, which take effect at the next draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class BorderedTextView extends TuxTextView {
    public final Paint borderPaint = new Paint();
    public final RectF borderRect = new RectF(0f, 0f, 0f, 0f);

    public float strokeWidth = DimensionUtils.toPx(1);
    public float radius = DimensionUtils.toPx(0);
    public Integer borderCol;

    public final Integer getBorderCol() {
        return this.borderCol;
    }

    public final void setBorderCol(Integer num) {
        this.borderCol = num;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(float f) {
        this.strokeWidth = f;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float f) {
        this.radius = f;
    }

    public BorderedTextView(Context context) {
        super(context, null, 0);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setAntiAlias(true);
        this.borderCol = Integer.valueOf(R.attr.zd);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The border is only drawn around non-blank text
        if (!a0.LJJJ(getText())) {
            // Setting borderCol to null through the setter skips the border but still draws the
            // text.
            Integer num = this.borderCol;
            if (num != null) {
                this.borderPaint.setColor(ThemeUtils.getColor(num.intValue(), getContext()));
                this.borderPaint.setStrokeWidth(this.strokeWidth);
                // The rectangle is inset by radius on each side, so with the default radius of 0
                // it covers the full measured size.
                this.borderRect.top = this.radius;
                this.borderRect.left = this.radius;
                this.borderRect.right = getMeasuredWidth() - this.radius;
                this.borderRect.bottom = getMeasuredHeight() - this.radius;
                canvas.drawRoundRect(this.borderRect, this.radius, this.radius, this.borderPaint);
            }
        }
        // The border is painted first so the text lies on top of it.
        super.onDraw(canvas);
    }
}
