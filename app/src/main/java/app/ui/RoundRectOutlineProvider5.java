package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rect outline inset on each side by the scaled insetX and insetY.
 */
public final class RoundRectOutlineProvider5 extends ViewOutlineProvider {

    public int insetX;

    public int insetY;

    public Float radius;

    public float scale;

    public RoundRectOutlineProvider5(Float f) {
        this.radius = f;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // For example, insetX 10 at scale 1.5 gives 15px. Fractions are truncated.
        int i = (int) (this.insetX * this.scale);
        int i2 = (int) (this.insetY * this.scale);
        int width = view.getWidth();
        int height = view.getHeight();
        Float f = this.radius;
        // With a null radius the outline is left unset.
        if (f != null) {
            outline.setRoundRect(i, i2, width - i, height - i2, f.floatValue());
        }
    }
}
