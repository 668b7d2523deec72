/*
 * Clips a view to a rounded rectangle whose sides are pulled in by each inset times scale.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider5 extends ViewOutlineProvider {

    public int insetX;

    public int insetY;

    public Float radius;

    /**
     * Defaults to 0, which makes both scaled insets 0 until it is set.
     */
    public float scale;

    public RoundRectOutlineProvider5(Float radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Example: insetX 10 and scale 1.5 give 15, so a 200-wide view spans 15 to 185; the casts
        // truncate.
        int scaledInsetX = (int) (this.insetX * this.scale);
        int scaledInsetY = (int) (this.insetY * this.scale);
        int width = view.getWidth();
        int height = view.getHeight();
        Float cornerRadius = this.radius;
        // A null radius leaves the outline unset.
        if (cornerRadius != null) {
            outline.setRoundRect(scaledInsetX, scaledInsetY, width - scaledInsetX, height - scaledInsetY, cornerRadius.floatValue());
        }
    }
}
