/*
 * A LinearLayout that caps its measured width at maxWidth. onMeasure shrinks the width spec to
 * maxWidth when the offered size is larger and keeps the original mode. It then logs the specs and
 * measures through LinearLayout. Any throwable during measuring is caught and logged instead of
 * reaching the caller.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import kotlin.Result;
import kotlin.Unit;
import android.view.View.MeasureSpec;

public final class MaxWidthLinearLayout extends LinearLayout {
    public final String tag;
    /**
     * Zero or a negative value disables the cap. setMaxWidth does not request a layout, so a new
     * value only takes effect at the next measure pass.
     */
    public int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context, null, 0);
        this.tag = "MaxWidthLinearLayout";
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final void setMaxWidth(int value) {
        this.maxWidth = value;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object result;
        try {
            int startMaxWidth = this.maxWidth;

            if (startMaxWidth > 0) {
                // Measure the width
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);

                if (widthSize < 0) {
                    ErrorReporter5.log(Log.ERROR, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("widthSize less than 0. view id:")
                            .append(this.getId())
                    ));
                }

                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                // A mode other than AT_MOST is only logged. The cap still applies under EXACTLY or
                // UNSPECIFIED.
                if (widthMode != MeasureSpec.AT_MOST) {
                    ErrorReporter5.log(Log.ERROR, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("mode is not AT_MOST. view id:")
                            .append(this.getId())
                    ));
                }

                // Example: with maxWidth 600, an AT_MOST 1080 spec becomes AT_MOST 600, while an
                // AT_MOST 400 spec is passed through unchanged.
                if (widthSize > startMaxWidth) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(startMaxWidth, widthMode);
                }
            }

            int finalW = widthMeasureSpec;
            int finalH = heightMeasureSpec;

            // The logged values are the packed MeasureSpec ints, with the mode bits included, not
            // plain pixel sizes.
            ErrorReporter5.log(Log.ERROR, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("widthSize: ").append(finalW)
                    .append(", heightSize: ").append(finalH)
                    .append(", view id: ").append(this.getId())
            ));

            super.onMeasure(finalW, finalH);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            Throwable fail = t;
            result = new Result.Failure(fail);
            Result2.constructor_impl(result);
        }

        // A failure is only logged here, so onMeasure never throws to its caller.
        Throwable possibleException = Result2.exceptionOrNull_impl(result);
        if (possibleException != null) {
            ErrorReporter5.log(Log.ERROR, this.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("catch exception: ").append(possibleException.getMessage())
            ));
        }
    }
}
