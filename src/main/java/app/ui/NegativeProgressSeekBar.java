/*
 * Seek bar whose underlying progress 0..max is an offset into an actual range min..max, with a
 * fill that can start mid-track so values below a chosen point draw leftward. The constructor
 * reads the range and begin point from attributes, sets max to their difference, and installs a
 * custom thumb and progress drawable. The setters below forward state into those drawables, and
 * each does nothing if the installed drawable is of another type. On each draw the current scale
 * is copied into the progress drawable before the platform draws it.
 */
package app.ui;

import Y.AUListenerFloats;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class NegativeProgressSeekBar extends FilterBeautySeekBar {
    public boolean vibrate;
    public int[] progressDots;
    public boolean showActualProgress;
    public boolean enableThumbAlign;
    /**
     * Actual value shown at progress 0; getActualProgress adds it back, so a range of -50..50 maps
     * progress 30 to -20.
     */
    public int actualMinProgress;
    public int actualMaxProgress;
    /**
     * Fraction of the track where the fill begins, copied into the progress drawable.
     */
    public float drawBeginScale;
    public final float thumbWidth;
    public final float thumbHeight;
    public final float thumbCornerRadius;
    /**
     * The thumb is 16x20dp with 6dp corners normally and 24x30dp with 8dp corners when expanded.
     */
    public float expandedThumbWidth;
    public float expandedThumbHeight;
    public final float expandedThumbCornerRadius;

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        // The given listener is wrapped before the platform sees it, so callbacks reach it through
        // a SeekBarDelegateListener.
        super.setOnSeekBarChangeListener(new SeekBarDelegateListener(onSeekBarChangeListener));
    }

    public final NegativeThumbDrawable getNegativeThumbDrawable() {
        Drawable thumb = getThumb();
        if (!(thumb instanceof NegativeThumbDrawable)) {
            return null;
        }
        return (NegativeThumbDrawable) thumb;
    }

    private final NegativeProgressDrawable getNegativeProgressDrawable() {
        Drawable progressDrawable = getProgressDrawable();
        if (!(progressDrawable instanceof NegativeProgressDrawable)) {
            return null;
        }
        return (NegativeProgressDrawable) progressDrawable;
    }

    /**
     * Progress as a fraction of max: 25 of 100 gives 0.25; a max of 0 counts as full (1) and a
     * negative max as empty (0).
     */
    public final float getScale() {
        if (getMax() <= 0) {
            if (getMax() != 0) {
                return 0.0f;
            }
            return 1.0f;
        }
        return (getProgress() * 1.0f) / getMax();
    }

    /**
     * Values are in underlying progress units, not the actual range, and each is divided by the
     * current max. Dots are not recomputed when the range changes, so set the range first.
     * Example: max 100 and dots {50} give one dot at 0.5 of the width.
     */
    public final void setProgressDots(int[] iArr) {
        progressDots = iArr;
        float[] dotScales = null;
        if (iArr != null) {
            ArrayList<Float> arrayList = new ArrayList<>(iArr.length);
            int length = iArr.length;
            int i = 0;
            while (i < length) {
                arrayList.add(Float.valueOf((float) iArr[i] / getMax()));
                i++;
            }
            dotScales = ListUtils17.toFloatArray(arrayList);
        }
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable != null) {
            negativeProgressDrawable.dots = dotScales;
        }
    }

    public final void setEnableThumbAlign(boolean z) {
        enableThumbAlign = z;
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable == null) {
            return;
        }
        float f = 0.0f;
        if (z) {
            // Half the normal thumb width, so the track reaches under the thumb's centre at both
            // ends.
            f = this.thumbWidth / 2.0f;
        }
        negativeProgressDrawable.trackExtension = f;
    }

    public final void setProgressHeight(float f) {
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable != null) {
            negativeProgressDrawable.progressHeight = f;
        }
    }

    public final void setScale(float f) {
        // Truncates toward zero: 0.333 with max 100 sets progress 33.
        setProgress((int) (f * getMax()));
    }

    public final void setDrawBeginScale(float f) {
        this.drawBeginScale = f;
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable == null) {
            return;
        }
        negativeProgressDrawable.drawBeginScale = f;
    }

    public final void setStartStyle(boolean z) {
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable == null) {
            return;
        }
        negativeProgressDrawable.startStyle = z;
    }

    public final void animateThumb(boolean z) {
        float f;
        float f2;
        float f3;
        float f4;
        // true animates from normal to expanded size, false back again; only the height runs
        // through the animator's values, while the width and radius start and end pairs go to the
        // update listener along with this view.
        float f5 = z ? this.thumbWidth : this.expandedThumbWidth;
        float f6 = z ? this.expandedThumbWidth : this.thumbWidth;
        if (z) {
            f = this.thumbHeight;
            f2 = this.expandedThumbHeight;
            f3 = this.thumbCornerRadius;
            f4 = this.expandedThumbCornerRadius;
        } else {
            f = this.expandedThumbHeight;
            f2 = this.thumbHeight;
            f3 = this.expandedThumbCornerRadius;
            f4 = this.thumbCornerRadius;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(f, f2);
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(InterpolatorFactory3.getInterpolator());
        ofFloat.addUpdateListener(new AUListenerFloats(f5, f6, f3, f4, this, 1));
        ofFloat.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float scale = getScale();
        NegativeProgressDrawable negativeProgressDrawable = getNegativeProgressDrawable();
        if (negativeProgressDrawable != null) {
            // Set before super.onDraw so the drawable paints the fill at the current progress.
            negativeProgressDrawable.progressScale = scale;
        }
        NegativeThumbDrawable negativeThumbDrawable = getNegativeThumbDrawable();
        if (negativeThumbDrawable != null && scale == 1.0f && getMax() == 0) {
            // With no range the thumb is centred on the end of the track
            Drawable negativeProgressDrawable2 = getNegativeProgressDrawable();
            Rect rect = null;
            if (negativeProgressDrawable2 != null) {
                rect = negativeProgressDrawable2.getBounds();
            }
            int i = 0;
            if (rect != null) {
                i = rect.width();
            }
            // Example: track width 300 and thumb width 16 give thumb bounds 292..308, keeping its
            // top and bottom.
            int width = i - (negativeThumbDrawable.getBounds().width() / 2);
            int width2 = negativeThumbDrawable.getBounds().width() + width;
            Rect bounds = negativeThumbDrawable.getBounds();
            bounds.set(width, bounds.top, width2, bounds.bottom);
        }
        super.onDraw(canvas);
    }

    public final void setShowActualProgress(boolean z) {
        this.showActualProgress = z;
    }

    public final boolean getShowActualProgress() {
        return this.showActualProgress;
    }

    public final void setVibrate(boolean z) {
        this.vibrate = z;
    }

    /**
     * Max becomes the span, so 10..60 gives max 50; ProgressBar clamps a progress above the new
     * max, and progress dots keep their old fractions.
     */
    public final void setActualRange(int i, int i2) {
        this.actualMinProgress = i;
        this.actualMaxProgress = i2;
        setMax(i2 - i);
    }

    public final boolean getEnableThumbAlign() {
        return this.enableThumbAlign;
    }

    public final int getActualMinProgress() {
        return this.actualMinProgress;
    }

    public final int getActualMaxProgress() {
        return this.actualMaxProgress;
    }

    public final int[] getProgressDots() {
        return this.progressDots;
    }

    /**
     * Progress plus the stored minimum; with no range set this is the attribute minimum, default
     * 0.
     */
    public final int getActualProgress() {
        return getProgress() + this.actualMinProgress;
    }

    // Bit 2 of the mask drops the attributes, bit 4 selects the default seek bar style
    public NegativeProgressSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? android.R.attr.seekBarStyle : 0);
        AttributeSet attrs = (i & 2) != 0 ? null : attributeSet;
        // The range defaults to 0..100 and the begin point to 0 when the attributes are absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R$styleable.NegativeProgressSeekBar);
        this.actualMinProgress = obtainStyledAttributes.getInt(R$styleable.NegativeProgressSeekBar_neg_progressMin, 0);
        this.actualMaxProgress = obtainStyledAttributes.getInt(R$styleable.NegativeProgressSeekBar_neg_progressMax, 100);
        this.drawBeginScale = obtainStyledAttributes.getFloat(R$styleable.NegativeProgressSeekBar_neg_drawBeginScale, 0.0f);
        this.thumbWidth = DpConverter2.dpToPx(16);
        this.thumbHeight = DpConverter2.dpToPx(20);
        this.thumbCornerRadius = DpConverter2.dpToPx(6);
        this.expandedThumbWidth = DpConverter2.dpToPx(24);
        this.expandedThumbHeight = DpConverter2.dpToPx(30);
        this.expandedThumbCornerRadius = DpConverter2.dpToPx(8);
        this.showProgressText = false;
        setMax(this.actualMaxProgress - this.actualMinProgress);
        NegativeThumbDrawable negativeThumbDrawable = new NegativeThumbDrawable();
        negativeThumbDrawable.width = this.thumbWidth;
        negativeThumbDrawable.height = this.thumbHeight;
        negativeThumbDrawable.cornerRadius = this.thumbCornerRadius;
        // The thumb and the fill share one theme colour; unresolved attributes fall back to -1 for
        // the thumb and fill colours and to -16777216 for the track and shadows.
        Integer thumbColor = ThemeColorResolver.resolveColor(R.attr.z_, context);
        negativeThumbDrawable.color = thumbColor != null ? thumbColor.intValue() : -1;
        Integer thumbShadowColor = ThemeColorResolver.resolveColor(R.attr.o9, context);
        negativeThumbDrawable.shadowColor = thumbShadowColor != null ? thumbShadowColor.intValue() : -16777216;
        setThumb(negativeThumbDrawable);
        NegativeProgressDrawable negativeProgressDrawable = new NegativeProgressDrawable();
        negativeProgressDrawable.drawBeginScale = this.drawBeginScale;
        Integer progressColor = ThemeColorResolver.resolveColor(R.attr.z_, context);
        negativeProgressDrawable.progressColor = progressColor != null ? progressColor.intValue() : -1;
        Integer trackColor = ThemeColorResolver.resolveColor(R.attr.za, context);
        negativeProgressDrawable.trackColor = trackColor != null ? trackColor.intValue() : -16777216;
        Integer progressShadowColor = ThemeColorResolver.resolveColor(R.attr.o9, context);
        negativeProgressDrawable.shadowColor = progressShadowColor != null ? progressShadowColor.intValue() : -16777216;
        setProgressDrawable(negativeProgressDrawable);
        int verticalPadding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20));
        // Half the expanded thumb width as side padding leaves room for the enlarged thumb at both
        // ends of the track.
        int horizontalPadding = (int) (this.expandedThumbWidth / 2);
        RtlUtils4.setPaddingRelative(this, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding, 16);
        // Keeps the track continuous under the thumb instead of leaving a gap around it.
        setSplitTrack(false);
    }

    public NegativeProgressSeekBar(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and applies the default seek bar style.
        this(context, attributeSet, 4);
    }
}
