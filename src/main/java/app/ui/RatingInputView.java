/*
 * Touch-enabled rating input that reports only selections, as ints, to an optional
 * PositionListener6; rating changes are dropped and the change-listener accessors do nothing. A
 * cancelled touch is also reported as a selection. The view dims to 40% when disabled and uses 32
 * dp ratings, 20 dp spacing, 6 dp padding and a starting value read from XML.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RatingInputView extends BaseRatingBar {
    public PositionListener6 onValueSelectedListener;

    @Override
    public final void onRatingChanged(float f) {
    }

    public final int getValue() {
        return (int) getRatingValue();
    }

    public final RatingValueListener getOnValueChangeListener() {
        // Always returns null, and the matching setter discards its argument, so no change
        // listener can be installed.
        return null;
    }

    public final PositionListener6 getOnValueSelectedListener() {
        return this.onValueSelectedListener;
    }

    @Override
    public final void onRatingSelected(float f) {
        PositionListener6 positionListener6 = this.onValueSelectedListener;
        if (positionListener6 != null) {
            // The float is truncated toward zero, so both 4.0 and 4.6 report 4.
            positionListener6.onPositionChanged((int) f);
        }
    }

    @Override
    public void setEnabled(boolean z) {
        float f;
        if (z) {
            f = 1.0f;
        } else {
            f = 0.4f;
        }
        // Tracking runs on every call, before the alpha and enabled state are changed.
        ViewAttachTracker.track(this);
        setAlpha(f);
        super.setEnabled(z);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A cancelled gesture still commits the current rating.
        if (!getRatingEnableTouch() || !isEnabled() || motionEvent.getAction() != 3) {
            return super.onTouchEvent(motionEvent);
        }
        onRatingSelected(getRatingValue());
        return true;
    }

    public final void setValue(int i) {
        setRatingValue((float) i);
    }

    public final void setRatingTouchEnable(boolean z) {
        setRatingEnableTouch(z);
    }

    public final void setOnValueChangeListener(RatingValueListener ratingValueListener) {
    }

    public final void setOnValueSelectedListener(PositionListener6 positionListener6) {
        this.onValueSelectedListener = positionListener6;
    }

    public RatingInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.xu);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(20)));
        setPadding(DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)), DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)));
        setRatingEnableTouch(true);
        setHasOffset(false);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.TuxRatingInput, R.attr.xu, 0);
        setValue(obtainStyledAttributes.getInt(R$styleable.TuxRatingInput_tux_ratingInputValue, 0));
        obtainStyledAttributes.recycle();
    }
}
