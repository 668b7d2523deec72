/*
 * Converts dp to pixels using the display density, and hides or shows views only when their
 * visibility actually has to change; null views are ignored.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class DensityUtils {
    public static float dpToPx(float f, Context context) {
        // The 0.5 offset makes a later int cast round to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0.
        return (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }


    public static final float dpToPx(float dp) {
        // Same result as the two-argument form, but the density is read through the context held
        // by AppContextHolder20.
        return (dp * AppContextHolder20.getContext().getResources().getDisplayMetrics().density) + 0.5f;
    }


    public static final void hide(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.GONE) {
            ViewUtils2.setVisibility(View.GONE, view);
        }
    }

    public static final void show(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            ViewUtils2.setVisibility(View.VISIBLE, view);
        }
    }
}
