/*
 * Supplies a fixed-size rounded-rectangle outline, which the rounded layouts use to clip their
 * children.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final float radius;
    public final int width;
    public final int height;

    public RoundRectOutlineProvider(float radius, int width, int height) {
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // The rect uses the size given at construction, not the view's current size, so a new
        // provider is needed after each resize.
        outline.setRoundRect(new Rect(0, 0, this.width, this.height), this.radius);
    }
}
