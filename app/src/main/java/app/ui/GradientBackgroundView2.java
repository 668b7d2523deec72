/*
 * Fills its whole area with either a vertical three-color gradient or one solid color, and
 * swallows every touch that reaches it. onMeasure makes the choice and stores it on the shared
 * paint, and onDraw paints a full-size rectangle with that paint.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class GradientBackgroundView2 extends FrameLayout {
    public int backgroundColor;
    public final Paint paint;
    public boolean needLinearBackground = true;
    public LinearGradient linearGradient;

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true claims each event that reaches this view, so it is not passed on to views
        // behind it.
        return true;
    }

    public GradientBackgroundView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // FrameLayout skips onDraw by default; clearing willNotDraw lets the rectangle be painted.
        setWillNotDraw(false);
        this.backgroundColor = -1560281088;
        this.paint = new Paint();
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final boolean getNeedLinearBackground() {
        return this.needLinearBackground;
    }

    /**
     * The flag is read only in onMeasure, so a change shows after the next measure pass, not right
     * away.
     */
    public final void setNeedLinearBackground(boolean needLinearBackground) {
        this.needLinearBackground = needLinearBackground;
    }

    public final LinearGradient getLinearGradient() {
        return this.linearGradient;
    }

    public final void setLinearGradient(LinearGradient linearGradient) {
        this.linearGradient = linearGradient;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.needLinearBackground) {
            // The gradient runs from the top to the measured height and is rebuilt on every
            // measure, so it follows height changes. With null positions, the three colors are
            // spaced evenly.
            LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, getMeasuredHeight(), new int[]{-871659881, -865100902, -863274902}, (float[]) null, Shader.TileMode.CLAMP);
            this.paint.setShader(linearGradient);
            return;
        }
        this.paint.setShader(null);
        this.paint.setColor(this.backgroundColor);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight(), this.paint);
    }
}
