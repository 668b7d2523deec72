/*
 * Draws a color swatch as two concentric circles centred at half the view width: a white stroked
 * ring and, inside it, a disc filled with the swatch color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ColorSwatchView extends View {

    public final int borderWidth;
    public boolean selected;
    public final Paint strokePaint;
    public final Paint fillPaint;
    /**
     * Starts as -1, which as an ARGB int is opaque white; the constructor copies it into
     * fillPaint, so a new swatch fills white until its color is set.
     */
    public int color = -1;

    public final int getColor() {
        return color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both centre coordinates use half the width, so the circles are centred only in a square
        // view. Example: width 100 gives half 50, ring radius 50-4-6=40 and fill radius 50-6-6=38.
        int measuredWidth = getWidth() / 2;
        int i = measuredWidth - borderWidth;
        float center = (float) measuredWidth;
        canvas.drawCircle(center, center, (float) (measuredWidth - 4 - borderWidth), strokePaint);
        canvas.drawCircle(center, center, (float) (i - borderWidth), fillPaint);
    }

    public final void setSelection(boolean z) {
        selected = z;
    }

    public ColorSwatchView(Context context) {
        super(context, null);
        this.borderWidth = 6;
        this.fillPaint = new Paint();
        this.fillPaint.setColor(color);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth((float) borderWidth);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(Color.WHITE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float) borderWidth);
    }
}
