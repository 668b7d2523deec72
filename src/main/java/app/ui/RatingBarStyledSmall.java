/*
 * Rating bar with 12 dp ratings, 1 dp spacing, rating touch switched off and offset on. Its
 * starting float value is read from the TuxRatingBar styleable under the default style R.attr.xt.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RatingBarStyledSmall extends BaseRatingBar {
    public final float getValue() {
        return getRatingValue();
    }

    public final void setValue(float f) {
        setRatingValue(f);
    }

    public RatingBarStyledSmall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xt);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(1)));
        setRatingEnableTouch(false);
        setHasOffset(true);
        // A missing attribute, or a null attributeSet, leaves the value at the 0 default passed to
        // getFloat.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxRatingBar, R.attr.xt, 0);
        setValue(obtainStyledAttributes.getFloat(R$styleable.TuxRatingBar_tux_ratingBarValue, 0.0f));
        obtainStyledAttributes.recycle();
    }
}
