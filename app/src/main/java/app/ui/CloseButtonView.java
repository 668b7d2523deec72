/*
 * Draws a round button with an X: a filled circle, then a horizontal and a vertical line rotated
 * 45 degrees about the circle's centre. The constructor takes both colors from theme attributes,
 * and the setters can replace them. If no stroke width is set, onDraw derives one from the view
 * height.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CloseButtonView extends View {
    public final Paint backgroundPaint;
    public final Paint crossPaint;

    public CloseButtonView(Context context, AttributeSet attributeSet) {
        // Passing 4 leaves the tested bit clear, so the attribute set reaches the superclass.
        this(context, attributeSet, 4);
    }

    // Bit 2 of flags drops the attribute set.
    public CloseButtonView(Context context, AttributeSet attributeSet, int flags) {
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        this.backgroundPaint = new Paint();
        this.crossPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);
        this.crossPaint.setStyle(Paint.Style.STROKE);
        this.crossPaint.setStrokeCap(Paint.Cap.ROUND);
        this.crossPaint.setAntiAlias(true);
        setButtonBackgroundColor(ThemeUtils.getColor(R.attr.a0z, context));
        setCrossLineColor(ThemeUtils.getColor(R.attr.bw, context));
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint has stroke width 0, so the first draw sets it to 10% of the height, e.g. 4
        // px for a 40 px tall view, and keeps it on later draws.
        if (((double) this.crossPaint.getStrokeWidth()) <= 0.0d) {
            this.crossPaint.setStrokeWidth(0.1f * ((float) getHeight()));
        }
        int height = getHeight();
        float centerY = ((float) getHeight()) / 2.0f;
        // lineEnd sits a quarter of the height in from the right padding edge, and the line is
        // half the height long; in an unpadded 40 px square this gives 10 to 30, centred on
        // centerX = 20.
        float lineEnd = ((float) (getWidth() - getPaddingRight())) - ((((float) getHeight()) - (((float) getHeight()) * 0.5f)) / 2.0f);
        float centerX = ((float) getHeight()) / 2.0f;
        float lineLength = ((float) getHeight()) * 0.5f;
        float lineStart = lineEnd - lineLength;
        float halfLength = lineLength / ((float) 2);
        // Both centre coordinates come from the height, so in a view wider than it is tall the
        // circle sits at the left edge.
        canvas.drawCircle(centerX, centerY, ((float) height) / 2.0f, this.backgroundPaint);
        canvas.save();
        // Rotating 45 degrees about the centre turns the plus into an X; save and restore keep the
        // rotation from affecting later drawing.
        canvas.rotate(45.0f, centerX, centerY);
        canvas.drawLine(lineStart, centerY, lineEnd, centerY, this.crossPaint);
        canvas.drawLine(centerX, centerY - halfLength, centerX, halfLength + centerY, this.crossPaint);
        canvas.restore();
    }

    public final void setButtonBackgroundColor(int color) {
        this.backgroundPaint.setColor(color);
    }

    public final void setCrossLineColor(int color) {
        this.crossPaint.setColor(color);
    }
}
