/*
 * A StateHandler that accepts reason codes 1, 2 and 4. Codes 2 and 4 reveal the view with a
 * top-to-bottom gradient built from two theme colors, and code 1 hides it. The isAnimating flag
 * blocks a second reveal until code 1 hides the view again.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GradientVisibilityHandler implements StateHandler {
    public boolean isAnimating;

    @Override
    public boolean accepts(int reason) {
        return reason == 1 || reason == 2 || reason == 4;
    }

    @Override
    public void handleState(int reason, View view) {
        if (reason == 2) {
            showGradient(view);
        } else if (reason == 4) {
            showGradient(view);
        } else if (reason == 1) {
            if (view.getVisibility() == View.VISIBLE) {
                ViewUtils5.setVisibility(View.GONE, view);
                // isAnimating is cleared only when a visible view is hidden, so the next
                // showGradient can run.
                isAnimating = false;
            }
        }
    }

    public final void showGradient(View view) {
        // Reveals only a GONE view; an INVISIBLE view is left as it is.
        if (view.getVisibility() == View.GONE && !isAnimating) {
            isAnimating = true;
            ViewUtils5.setVisibility(View.VISIBLE, view);

            // Load gradient colors dynamically
            Integer startColor = ThemeAttrResolver2.getThemeAttrValue(R.attr.tu, view.getContext());
            Integer endColor = ThemeAttrResolver2.getThemeAttrValue(R.attr.yw, view.getContext());

            // If either color does not resolve, the view still becomes visible but keeps its old
            // background.
            if (startColor != null && endColor != null) {
                int[] colors = {startColor, endColor};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

                view.setBackground(gradient);
            }
        }
    }
}
