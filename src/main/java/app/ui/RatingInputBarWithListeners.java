/*
 * Touch-enabled rating input that forwards base rating events as ints to two optional listeners:
 * changes go to RatingChangeListener and selections go to RatingSelectedListener. The constructor
 * fixes 32 dp ratings, 12 dp spacing and 6 dp padding, then loads the starting value from XML.
 * setEnabled also dims the view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RatingInputBarWithListeners extends BaseRatingBar {
    public RatingSelectedListener onValueSelectedListener;
    public RatingChangeListener onValueChangeListener;

    public final RatingChangeListener getOnValueChangeListener() {
        return this.onValueChangeListener;
    }

    public final RatingSelectedListener getOnValueSelectedListener() {
        return this.onValueSelectedListener;
    }

    public final int getValue() {
        return (int) getRatingValue();
    }

    @Override
    public final void onRatingChanged(float f) {
        RatingChangeListener ratingChangeListener = this.onValueChangeListener;
        if (ratingChangeListener != null) {
            // The float is cast to int, dropping any fraction, so 2.5 reports 2; when no listener
            // is set, the event is dropped.
            ratingChangeListener.onValueChanged((int) f);
        }
    }

    @Override
    public final void onRatingSelected(float f) {
        RatingSelectedListener ratingSelectedListener = this.onValueSelectedListener;
        if (ratingSelectedListener != null) {
            ratingSelectedListener.onValueSelected((int) f);
        }
    }

    @Override
    public void setEnabled(boolean z) {
        float f;
        // A disabled view is drawn at 40% opacity and an enabled one at full opacity.
        if (z) {
            f = 1.0f;
        } else {
            f = 0.4f;
        }
        // Tracking runs on every call, before the alpha and enabled state change, even when the
        // state is unchanged.
        ViewAttachTracker.track(this);
        setAlpha(f);
        super.setEnabled(z);
    }

    public final void setValue(int i) {
        setRatingValue((float) i);
    }

    /**
     * Replaces any earlier listener; passing null stops change reports.
     */
    public final void setOnValueChangeListener(RatingChangeListener ratingChangeListener) {
        this.onValueChangeListener = ratingChangeListener;
    }

    public final void setOnValueSelectedListener(RatingSelectedListener ratingSelectedListener) {
        this.onValueSelectedListener = ratingSelectedListener;
    }

    public RatingInputBarWithListeners(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xu);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)));
        setPadding(DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)));
        setRatingEnableTouch(true);
        setHasOffset(false);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxRatingInput, R.attr.xu, 0);
        // Reads an int from TuxRatingInput under the default style R.attr.xu, using 0 when the
        // attribute is missing, and then recycles the array.
        setValue(obtainStyledAttributes.getInt(R$styleable.TuxRatingInput_tux_ratingInputValue, 0));
        obtainStyledAttributes.recycle();
    }
}
