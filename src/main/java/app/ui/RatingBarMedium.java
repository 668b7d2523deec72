/*
 * Rating bar with 14 dp ratings, 1 dp spacing, rating touch switched off and offset on, whose
 * inactive color is set from R.attr.zb. Its float value passes through to the base unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class RatingBarMedium extends BaseRatingBar {
    public final float getValue() {
        return getRatingValue();
    }

    public final void setValue(float f) {
        setRatingValue(f);
    }

    public RatingBarMedium(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xt);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)));
        setRatingEnableTouch(false);
        setHasOffset(true);
        setInactiveColor(R.attr.zb);
    }
}
