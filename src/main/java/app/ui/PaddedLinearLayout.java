/*
 * LinearLayout that adds fixed padding only when FeatureFlags89.isNewStyle is on.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class PaddedLinearLayout extends LinearLayout {
    public PaddedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // With the flag off, the padding comes from XML attributes or the default.
        if (FeatureFlags89.isNewStyle()) {
            int roundToPx = DimensionUtils2.roundToPx(DpConverter2.dpToPx(16));
            int roundToPx2 = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20.5d));
            // The same value goes on both horizontal sides and on both vertical sides, so the
            // content stays centered.
            setPadding(roundToPx, roundToPx2, roundToPx, roundToPx2);
        }
    }
}
