/*
 * Shrinks, fades and shifts a page by its distance from the centre position; one shared stateless
 * instance serves every pager.
 */
package app.ui;

import android.view.View;
import kotlin.math.MathKt;

public final class FadePageTransformer implements PageTransformer2 {
    public static final FadePageTransformer INSTANCE;

    static {
        INSTANCE = new FadePageTransformer();
    }

    @Override
    public final void transform(View page, float position) {
        float half = 0.5f;
        float one = 1f;
        // Scale is 1 at the centre and 0.5 from one page away, e.g. position 0.4 gives 0.8.
        float scale = Math.abs(position) >= one ? half : one - Math.abs(position) * half;
        ViewUtils5.setScaleX(page, scale);
        ViewUtils5.setScaleY(page, scale);
        ViewUtils5.setAlpha(page, one - Math.abs(position) * half);
        ViewUtils5.setTranslationX(page, MathKt.roundToInt(DpConverter2.intToDp(-24)) * position);
    }
}
