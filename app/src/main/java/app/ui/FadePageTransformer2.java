/*
 * Fades a page by its offset: alpha is 1 minus the absolute position.
 */
package app.ui;

import android.view.View;

public final class FadePageTransformer2 implements PageTransformer2 {
    @Override
    public final void transform(View view, float position) {
        // Position 0 gives alpha 1, 0.5 gives 0.5, and ±1 gives 0; positions beyond ±1 produce a
        // negative value that is passed to setAlpha as is.
        ViewUtils2.setAlpha(view, 1.0f - Math.abs(position));
    }
}
