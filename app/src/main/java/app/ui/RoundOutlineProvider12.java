/*
 * Supplies a rounded-rectangle outline over the whole view, with the corner radius capped by the
 * view's size.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider12 extends ViewOutlineProvider {
    public float radius;

    @Override
    public final void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();

        // Integer half of the shorter side plus one; for a 100x60 view this is 60 / 2 + 1 = 31, so
        // a radius of 40 becomes 31 while a radius of 12 stays 12.
        int diameter = Math.min(width, height) / 2 + 1;
        float cornerRadius = Math.min(diameter, radius);

        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
    }
}
