/*
 * Outline provider that clips a view to an oval starting at its top-left corner.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OvalOutlineProvider extends ViewOutlineProvider {
    public final Integer height;
    public final Integer width;

    public OvalOutlineProvider(Integer width, Integer height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // A null width or height falls back to the view's current size; width 40 and a null height
        // on a 100x60 view give a 40x60 oval.
        outline.setOval(0, 0, this.width != null ? this.width.intValue() : view.getWidth(), this.height != null ? this.height.intValue() : view.getHeight());
    }
}
