/*
 * Draws a small filled circle with a thin ring on its edge, both centred in the view, using colors
 * set through the setters. The size comes from fixed dp values set in the constructor, and
 * onMeasure offers that size as the view's preferred size. One Paint is shared by both shapes, so
 * onDraw resets style, color and width before each circle. The setters do not invalidate, so a new
 * color appears on the next redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CircleBorderView extends View {
    public final float diameter;
    public final float borderWidth;
    /**
     * Both colors default to 0, which is fully transparent ARGB, until a setter runs.
     */
    public int circleColor;
    public int borderColor;
    public final Paint paint;

    public CircleBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.diameter = DisplayUtils.dpToPx(8.0f, context);
        this.borderWidth = DisplayUtils.dpToPx(0.5f, context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final int getCircleColor() {
        return this.circleColor;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.circleColor);
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, this.diameter / ((float) 2), this.paint);
        // The ring is drawn after the fill so it sits on top of the fill's edge.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(this.borderWidth);
        // The ring radius is diameter/2 minus borderWidth/2, so the stroke's outer edge meets the
        // fill's edge; with 8 dp and 0.5 dp the stroke is centred at 3.75 dp and covers 3.5 to 4
        // dp.
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (this.diameter / ((float) 2)) - (this.borderWidth / ((float) 2)), this.paint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        float f = this.diameter;
        float f2 = this.borderWidth;
        // The preferred size is diameter plus border width, e.g. 8 dp + 0.5 dp = 8.5 dp, truncated
        // to whole pixels.
        int desiredWidth = (int) (f + f2);
        int desiredHeight = (int) (f + f2);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST caps the preferred size at the parent's limit, EXACTLY takes the parent's size,
        // and UNSPECIFIED takes the preferred size unchanged.
        if (widthMode == View.MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(desiredWidth, widthSize);
        } else if (widthMode == View.MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = desiredWidth;
        }
        if (heightMode == View.MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(desiredHeight, heightSize);
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = desiredHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public final void setBorderColor(int color) {
        this.borderColor = color;
    }

    public final void setCircleColor(int color) {
        this.circleColor = color;
    }
}
