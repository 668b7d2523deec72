/*
 * Touch-enabled rating input with 32 dp ratings that starts at 0 and reports each selection as an
 * int to an optional Kotlin callback. onMeasure picks 6 dp or 24 dp spacing from the offered width
 * before the base measures, so a narrow parent gets tight spacing.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingFunctionInput extends BaseRatingBar {
    public Function1<? super Integer, Unit> valueSelectedCallback;

    @Override
    public final void onRatingSelected(float f) {
        Function1<? super Integer, Unit> function1 = this.valueSelectedCallback;
        if (function1 != null) {
            // The cast truncates toward zero, so a selection of 3.7 arrives as 3.
            function1.invoke(Integer.valueOf((int) f));
        }
    }

    public final Function1<Integer, Unit> getOnValueSelectedListener() {
        // Unchecked cast of the stored callback, which returns null when no callback has been set.
        return (Function1<Integer, Unit>) this.valueSelectedCallback;
    }

    public final int getValue() {
        return (int) getRatingValue();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        boolean z;
        // Width of five ratings with spacing between them, plus horizontal padding.
        int ratingSize = (getRatingSize() + getRatingSpacing()) * 5;
        int ratingSpacing = getRatingSpacing();
        int paddingLeft = getPaddingLeft();
        int minWidth = ratingSize - ratingSpacing + paddingLeft + getPaddingRight();
        // The width uses the spacing currently set, which an earlier pass may have changed.
        // Example: with a size of 64 px, spacing of 48 px, no padding and 20 dp equal to 40 px,
        // the threshold is 512 + 40 = 552, so a 500 px spec switches to 6 dp.
        if (View.MeasureSpec.getSize(i) < minWidth + DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(6)));
        } else {
            setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)));
        }
        super.onMeasure(i, i2);
    }

    public final void setOnValueSelectedListener(Function1<? super Integer, Unit> function1) {
        this.valueSelectedCallback = function1;
    }

    public final void setValue(int i) {
        setRatingValue((float) i);
    }

    public RatingFunctionInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setRatingSize(DimensionUtils2.roundToInt(DpConverter2.dpToPx(32)));
        setRatingSpacing(DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)));
        setRatingEnableTouch(true);
        setHasOffset(false);
        setValue(0);
    }
}
