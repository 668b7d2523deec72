/*
 * Builds a rounded-rectangle outline over the padded content box and pushes one side outward by
 * the corner radius. That moves the rounded corners on that side beyond the box, so only the
 * opposite corners round inside it. The only constructor fixes edge at 1, so only the bottom
 * extension runs.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedEdgeOutlineProvider extends ViewOutlineProvider {
    public final int edge;
    public final float radius;

    public RoundedEdgeOutlineProvider(float f) {
        this.edge = 1;
        this.radius = f;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int width = view.getWidth() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingBottom();
        // Edge 1 extends the bottom, 2 raises the top, 3 moves the left side out and 4 extends the
        // right; any other value leaves the box as is. Example: radius 12, edge 1 and a 100x60
        // view without padding give Rect(0, 0, 100, 72).
        int i = this.edge;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        // The int casts truncate the float radius toward zero, so a radius of 12.7
                        // moves the side by 12 pixels.
                        width = (int) (width + this.radius);
                    }
                } else {
                    paddingLeft = (int) (paddingLeft - this.radius);
                }
            } else {
                paddingTop = (int) (paddingTop - this.radius);
            }
        } else {
            height = (int) (height + this.radius);
        }
        outline.setRoundRect(new Rect(paddingLeft, paddingTop, width, height), this.radius);
    }
}
