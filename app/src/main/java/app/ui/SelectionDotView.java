/*
 * Paints a filled dot inside a white ring, both centred at half the view width.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 一个带白色环的小圆点指示器。
 *
 */
public final class SelectionDotView extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public boolean selected;
    public int color;
    public final int strokeWidth;

    public SelectionDotView(Context context) {
        super(context, null);
        // -1 is opaque white as an ARGB int, so the fill starts white.
        this.color = -1;
        this.strokeWidth = 6;
        Paint fill = new Paint();
        fill.setColor(this.color);
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.FILL);
        fill.setStrokeWidth(strokeWidth);
        fillPaint = fill;

        Paint stroke = new Paint();
        stroke.setColor(Color.WHITE);
        stroke.setAntiAlias(true);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(strokeWidth);
        strokePaint = stroke;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Half the width gives both centre coordinates and the radii, so the height is never read.
        int cx = getWidth() / 2;
        float fc = cx;
        // Example: width 40 gives cx 20, a ring radius of 20 - 6 - 4 = 10 and a fill radius of 20
        // - 12 = 8; the 6 px ring straddles radius 10 and overlaps the fill's edge.
        canvas.drawCircle(fc, fc, (cx - strokeWidth) - 4, strokePaint);
        canvas.drawCircle(fc, fc, cx - (strokeWidth * 2), fillPaint);
    }

    public final void setSelection(boolean selected) {
        this.selected = selected;
    }
}
