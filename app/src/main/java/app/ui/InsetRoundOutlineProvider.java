/*
 * Supplies a rounded-rectangle outline that follows the view's padded content box, grown outward
 * on every side by a fixed pixel inset.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class InsetRoundOutlineProvider extends ViewOutlineProvider {
    public final int inset;
    public final float radius;

    public InsetRoundOutlineProvider(float f, int i) {
        this.radius = f;
        this.inset = i;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // Example: a 100x100 view with padding 10 and inset 4 gives Rect(6, 6, 94, 94); a negative
        // inset shrinks the box instead.
        outline.setRoundRect(new Rect(view.getPaddingLeft() - this.inset, view.getPaddingTop() - this.inset, (view.getWidth() - view.getPaddingRight()) + this.inset, (view.getHeight() - view.getPaddingBottom()) + this.inset), this.radius);
    }
}
