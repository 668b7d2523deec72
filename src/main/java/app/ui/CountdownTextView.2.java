/*
 * Shows a countdown from a millisecond duration, taking its width from sample strings so that the
 * width depends on the sample and not on the digits shown. Durations of a day or more show only
 * the whole day count. An hour or more shows HH:mm:ss, and shorter durations show mm:ss when the
 * display mode is 1. setSampleTime sets the mode, the samples and the extra width; setText then
 * resizes the view whenever the colon count of new text switches between the full and the short
 * form. When the duration reaches zero the view is hidden and the end listener runs once.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownTextView extends TuxTextView {
    /**
     * Form of the last text shown, 0 for full and 1 for short; setText compares against it so the
     * width is recomputed only on a change.
     */
    public int lastTextMode;
    public final SimpleDateFormat fullTimeFormat;
    public final SimpleDateFormat shortTimeFormat;
    /**
     * A value of 1 selects mm:ss for durations under an hour; any other value keeps HH:mm:ss.
     */
    public int displayMode;
    public String sampleText;
    public String shortSampleText;
    /**
     * Pixels added to every measured sample width.
     */
    public int extraWidth;
    /**
     * Run once when a non-positive duration arrives, then cleared.
     */
    public Function0<Unit> timeEndListener;

    public CountdownTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the attribute set is still passed to the superclass.
        this(context, attributeSet, 4);
    }

    public CountdownTextView(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
        Locale locale;
        this.fullTimeFormat = new SimpleDateFormat("HH:mm:ss", locale = Locale.ENGLISH);
        this.shortTimeFormat = new SimpleDateFormat("mm:ss", locale);
        this.sampleText = "05:48:48";
        this.shortSampleText = "48:48";
        setTuxFont(92);
        setTextColor(ThemeUtils.resolveColor(R.attr.zd, context));
        if (isInEditMode()) {
            // Gives the layout editor a value of 86,339,999 ms, just under one day, which takes
            // the HH:mm:ss branch.
            setCountdownTimeMillis(86339999L);
        }
        // GMT makes both formats render the millisecond count as a duration with no zone offset.
        this.fullTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.shortTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public final int measureSampleWidth() {
        return (int) getPaint().measureText(this.sampleText) + this.extraWidth;
    }

    public final void setCountdownTimeMillis(long time) {
        try {
            if (time <= 0) {
                // A non-positive time hides the view (8 is GONE), runs the end listener and clears
                // it, so repeated zero ticks call it only once.
                ViewUtils2.updateVisibility(this, 8);
                Function0<Unit> function0 = this.timeEndListener;
                if (function0 != null) {
                    Object invoke = function0.invoke();
                }
                this.timeEndListener = null;
                return;
            }
            if (time >= 86_400_000) {
                // Only whole days are shown: 172,800,000 ms is 2.0 days in float arithmetic and
                // prints "2", while 129,600,000 ms (1.5 days) truncates to "1".
                setText(String.valueOf((int) ((time / 1000.0f / 60.0f / 60.0f) / 24.0f)));
                return;
            }
            if (time >= 3_600_000) {
                setText(this.fullTimeFormat.format(new Date(time)));
                return;
            }
            // Under an hour, display mode 1 drops the hour field, so 125,000 ms shows "02:05"
            // instead of "00:02:05".
            setText(this.displayMode == 1 ? this.shortTimeFormat.format(new Date(time)) : this.fullTimeFormat.format(new Date(time)));
        } catch (Exception unused) {
        }
    }

    public final void setSampleTime(int mode, int expectedWidth, String sample) {
        this.displayMode = mode;
        this.sampleText = sample;
        // The loop finds the first colon and the short sample is everything after it, so
        // "05:48:48" gives "48:48"; with no colon the index becomes -1 and substring(0) keeps the
        // whole sample.
        int index = 0;
        int length = sample.length();
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (sample.charAt(index) != ':') {
                index++;
            } else {
                break;
            }
        }
        this.shortSampleText = sample.substring(index + 1);
        this.extraWidth = expectedWidth;
        // The width is set only once the view already has layout params.
        if (getLayoutParams() != null) {
            setWidth(measureSampleWidth());
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        int i = this.displayMode;
        int i2 = 0;
        // Outside display mode 1, or for null text, the form stays 0 (full).
        if (i == 1 && charSequence != null) {
            int i3 = 0;
            for (int i4 = 0; i4 < charSequence.length(); i4++) {
                if (charSequence.charAt(i4) == ':') {
                    i3++;
                }
            }
            // A single separator means the short "mm:ss" form is shown
            if (i3 == 1) {
                i2 = 1;
            }
        }
        // On a change of form the width becomes the matching sample's measured width plus
        // extraWidth, so switching from "05:48:48" to "48:48" narrows the view; the params are set
        // again so the new width takes effect.
        if (this.lastTextMode != i2) {
            int width;
            if (i2 == 1) {
                width = (int) getPaint().measureText(this.shortSampleText);
                i = this.extraWidth;
            } else {
                width = (int) getPaint().measureText(this.sampleText);
                i = this.extraWidth;
            }
            getLayoutParams().width = width + i;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            ViewHelper.prepareLayout(this);
            setLayoutParams(layoutParams);
            this.lastTextMode = i2;
        }
    }

    public final void setTimeEndListener(Function0<Unit> function0) {
        // Replaces any earlier listener; it is cleared again after it fires.
        this.timeEndListener = function0;
    }
}
