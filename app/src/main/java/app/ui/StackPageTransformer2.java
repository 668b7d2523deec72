/*
 * Page transformer that scales pages from full size at center down to 80% one page away. The pivot
 * is placed so a page shrinks toward the side it is leaving, and elevation drops as distance from
 * center grows.
 */
package app.ui;

import android.view.View;

public final class StackPageTransformer2 implements PageTransformer2 {
    @Override
    public final void transform(View page, float position) {
        page.setElevation(-Math.abs(position));
        int width = page.getWidth();
        float scale0 = 0.8f;
        page.setPivotY((width * 1.28f) / 2.0f);
        page.setPivotX(width / 2.0f);
        if (position < -1.0f) {
            ViewUtils2.setScaleX(page, 0.8f);
            ViewUtils2.setScaleY(page, 0.8f);
            page.setPivotX(width);
            return;
        }
        if (position <= 1.0f) {
            if (position < 0.0f) {
                // Scale rises linearly from 0.8 at position -1 to 1 at position 0. At -0.5 the
                // scale is 0.9 and the pivot sits at 75% of the width.
                float scale = scale0 + ((1 + position) * (1 - scale0));
                ViewUtils2.setScaleX(page, scale);
                ViewUtils2.setScaleY(page, scale);
                page.setPivotX(width * (((-position) * 0.5f) + 0.5f));
                return;
            }
            // Mirror of the left case. At 0.5 the scale is 0.9 and the pivot sits at 25% of the
            // width; at 1 the pivot reaches the left edge.
            float scale = scale0 + ((1 - position) * (1 - scale0));
            ViewUtils2.setScaleX(page, scale);
            ViewUtils2.setScaleY(page, scale);
            page.setPivotX(width * ((1 - position) * 0.5f));
            return;
        }
        ViewUtils2.setScaleX(page, scale0);
        ViewUtils2.setScaleY(page, scale0);
        page.setPivotX(0.0f);
    }
}
