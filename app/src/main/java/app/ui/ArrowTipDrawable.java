/*
 * Builds one fixed arrow-tip outline in its constructor and fills it, stretched from a 36 x 9
 * viewport onto the bounds. The fill is white, and the visible color comes from a PorterDuff color
 * filter. updateColorFilter derives that filter from tintList and tintMode and applies it through
 * BasePathDrawable.setColorFilter to every paint in paints. setTintList, setTintMode and each
 * state change recompute the filter, and the two setters also request a redraw.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ArrowTipDrawable extends BasePathDrawable {

    public ColorStateList tintList;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public ArrowTipDrawable() {
        PathBuilder builder = this.pathBuilder;
        // The outline has a straight top edge from x 0 to 36 and narrows to a rounded point near x
        // 18 at about y 9.
        builder.moveTo(13.6652f, 6.7831f);
        builder.cubicTo(15.1619f, 8.01141f, 15.9103f, 8.62556f, 16.7969f, 8.85133f);
        builder.cubicTo(17.5753f, 9.04956f, 18.4249f, 9.04956f, 19.2033f, 8.85133f);
        builder.cubicTo(20.0899f, 8.62556f, 20.8382f, 8.0114f, 22.3349f, 6.7831f);
        builder.lineTo(27.0442f, 2.91825f);
        builder.cubicTo(29.3039f, 1.06375f, 32.5684f, 0.0f, 36.0f, 0.0f);
        builder.lineTo(0.0f, 0.0f);
        builder.cubicTo(3.43166f, 0.0f, 6.69628f, 1.06378f, 8.95605f, 2.91834f);
        builder.lineTo(13.6652f, 6.7831f);
        builder.close();
        builder.setFillType(Path.FillType.EVEN_ODD);
        Paint paint = this.basePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        this.paints.add(paint);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The path is laid out on a 36 x 9 viewport.
        scaleToBounds(36.0f, 9.0f, canvas);
        canvas.drawPath(this.pathBuilder.path, this.basePaint);
    }

    public final void updateColorFilter() {
        ColorStateList colorStateList = this.tintList;
        if (colorStateList != null) {
            // A state not listed in the tint list falls back to the list's default color; with
            // SRC_IN the white fill takes that color while keeping its own alpha.
            int colorForState = colorStateList.getColorForState(getState(), colorStateList.getDefaultColor());
            setColorFilter(new PorterDuffColorFilter(colorForState, this.tintMode));
        } else {
            setColorFilter(null);
        }
    }

    public final boolean isStateful() {
        ColorStateList colorStateList = this.tintList;
        return colorStateList != null && colorStateList.isStateful();
    }

    public final boolean onStateChange(int[] iArr) {
        // Reports a change on every state change, even when the chosen color stays the same.
        updateColorFilter();
        return true;
    }

    public final void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        updateColorFilter();
        invalidateSelf();
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        if (mode == null) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        this.tintMode = mode;
        updateColorFilter();
        invalidateSelf();
    }
}
