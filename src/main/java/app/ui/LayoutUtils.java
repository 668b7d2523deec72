/*
 * Measures views by their declared layout height plus vertical margins, and resets text views to a
 * shared width and padding. The shared width is computed once at class load from a device-size
 * flag: 32dp on large devices and 28dp otherwise, converted to pixels.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class LayoutUtils {
    public static final int maxWidth;
    public static final int maxWidth2;

    public static final int getVisibleHeight(View view) {
        int height = 0;
        // A GONE view (8) takes no space, so it adds 0.
        if (view.getVisibility() != 8) {
            height = getTotalHeight(view);
        }
        return height;
    }

    public static final int getTotalHeight(View view) {
        // Uses the declared layout height, not the measured one, so MATCH_PARENT or WRAP_CONTENT
        // yield their negative constants rather than pixels.
        int height = view.getLayoutParams().height;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLp =
                (lp instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp : null;
        int margin = marginLp != null ? marginLp.topMargin : 0;
        int total = height + margin;
        ViewGroup.LayoutParams lp2 = view.getLayoutParams();
        int bottom = 0;
        if (lp2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp2 =
                    (ViewGroup.MarginLayoutParams) lp2;
            if (mlp2 != null) {
                bottom = mlp2.bottomMargin;
            }
        }
        // Example: height 100, top margin 8 and bottom margin 4 give 112. Layout params without
        // margins add nothing.
        return total + bottom;
    }

    /**
     * Clears the text and sets the width to the shared value. It then applies padding through
     * RtlUtils4: 8dp on large devices, 7dp otherwise, with the other two padding arguments null.
     */
    public static final void resetText(TuxTextView tuxTextView) {
        tuxTextView.setText("");
        ViewGroup.LayoutParams lp = tuxTextView.getLayoutParams();

        // Changes the view's existing layout params in place.
        lp.width = maxWidth;

        if (FeatureFlags23.isLargeDevice()) {
            int pad = DimensionUtils2.toPx(DpConverter2.dp(8));
            RtlUtils4.setPadding(tuxTextView,
                    pad, null,
                    pad, null,
                    26);
        } else {
            int pad = DimensionUtils2.toPx(DpConverter2.dp(7));
            RtlUtils4.setPadding(tuxTextView,
                    pad, null,
                    pad, null,
                    26);
        }
    }

    static {
        // Both width fields receive the same pixel value.
        int px = DimensionUtils2.toPx(DpConverter2.dp(
                FeatureFlags23.isLargeDevice() ? 32 : 28));
        maxWidth = px;
        maxWidth2 = px;
    }
}
