/*
 * Draws a circular color swatch: a white ring, then a filled circle drawn over its inner part,
 * both centered using the view's width. It also stores an SMBBoardColorPreset and a selection flag
 * for callers. Both paints are built once in the constructor from color (-1, white) and
 * borderWidth (6 px).
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bytedance.android.livesdk.model.SMBBoardColorPreset;

public final class ColorPresetSwatchView extends View {

    public final int borderWidth;
    public int color;
    public boolean selected;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public SMBBoardColorPreset smbBoardColorPreset;

    public ColorPresetSwatchView(Context context) {
        super(context, null);
        // color is set before the paints are built, so fillPaint starts with this value.
        this.color = -1;
        this.borderWidth = 6;
        Paint paint = new Paint();
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int i = this.borderWidth;
        // Both paints use borderWidth as stroke width; it matters only for the STROKE paint, since
        // the fill paint uses FILL style.
        paint.setStrokeWidth(i);
        this.fillPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(-1);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(i);
        this.strokePaint = paint2;
    }

    public final int getColor() {
        return this.color;
    }

    public final SMBBoardColorPreset getSmbBoardColorPreset() {
        return this.smbBoardColorPreset;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Integer division applies here: for width 61 the center is 30.0. The y coordinate also
        // uses the width, so the circles fit a square view.
        float width = getWidth() / 2;
        // For width 60, the ring radius is 30 - 6 - 4 = 20, and its 6 px stroke covers 17 to 23.
        // The fill radius is 30 - 12 = 18 and is drawn over it, leaving the ring visible from 18
        // to 23.
        canvas.drawCircle(width, width, (getWidth() / 2) - this.borderWidth - 4, this.strokePaint);
        canvas.drawCircle(width, width, (getWidth() / 2) - this.borderWidth * 2, this.fillPaint);
    }

    public final void setSelection(boolean z) {
        this.selected = z;
    }

    public final void setSmbBoardColorPreset(SMBBoardColorPreset sMBBoardColorPreset) {
        this.smbBoardColorPreset = sMBBoardColorPreset;
    }
}
