/*
 * Draws the path from pathBuilder with basePaint, stretched so the intrinsic width and height fill
 * the bounds. Just before each draw it recolors basePaint from tintList for the current state, and
 * a non-null tintList makes the drawable report itself stateful.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class AbstractTintedDrawable extends BasePathDrawable {

    public ColorStateList tintList;

    public final Rect padding = new Rect();

    @Override
    public final void drawContent(Canvas canvas) {
        scaleToBounds((float) getIntrinsicWidth(), (float) getIntrinsicHeight(), canvas);
        ColorStateList colorStateList = this.tintList;
        // With no tint list basePaint keeps its own color; a state missing from the list yields 0,
        // fully transparent.
        if (colorStateList != null) {
            this.basePaint.setColor(colorStateList.getColorForState(getState(), 0));
        }
        canvas.drawPath(this.pathBuilder.path, this.basePaint);
    }

    public final boolean isStateful() {
        return this.tintList != null;
    }

    public final boolean onStateChange(int[] state) {
        return this.tintList != null;
    }

    // Applies the requested bounds.
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }
}
