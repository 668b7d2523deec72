/*
 * Rating bar with 12 dp ratings, 1 dp spacing, rating touch switched off and offset on. Its float
 * value is passed straight to and from the base rating value.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class RatingBarCompact extends BaseRatingBar {
    public final float getValue() {
        return getRatingValue();
    }

    public final void setValue(float f) {
        setRatingValue(f);
    }

    public RatingBarCompact(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xt);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)));
        setRatingEnableTouch(false);
        setHasOffset(true);
    }
}
