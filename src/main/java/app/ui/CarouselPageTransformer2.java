/*
 * Page transformer: positions below -1 or above 1 get alpha 0; within that range the page is
 * opaque and shifted by -width*f horizontally and height*f vertically.
 */
package app.ui;

import android.view.View;

public final class CarouselPageTransformer2 implements PageTransformer3 {
    @Override
    public final void transformPage(View view, float f) {
        if (f < -1.0f) {
            ViewUtils5.setAlpha(view, 0.0f);
            return;
        } else if (f <= 1.0f) {
            ViewUtils5.setAlpha(view, 1.0f);
            // For f = 0.5 on a 100 by 200 view this gives translationX -50 and translationY 100.
            ViewUtils5.setTranslationX(view, ((float) view.getWidth()) * -f);
            ViewUtils5.setTranslationY(view, ((float) view.getHeight()) * f);
            return;
        } else {
            ViewUtils5.setAlpha(view, 0.0f);
        }
    }
}
