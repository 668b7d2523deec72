/*
 * Seek bar that draws its current value as text above the progress point and can also draw a dot
 * marking a default value. The constructor reads style attributes into paints and paddings.
 * getProgress rebuilds the value text and its width each time it is read, and onDraw relies on
 * that call to place the text at the progress fraction of the bar bounds. Positions are mirrored
 * for right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.app.R$styleable;

public class FilterBeautySeekBar extends BaseSeekBar {
    public final float bottomPadding;
    public int defaultDotProgress;

    public final float defaultDotRadio;
    public final Paint dotPaint;
    public float leftPadding;
    public final Paint textPaint;
    /**
     * Y of the text baseline in px; 10 dp unless the attribute overrides it.
     */
    public float textBaselineHeight;
    /**
     * Painted width of progressText, kept in step by getProgress and used to center the text.
     */
    public float textWidth;
    public float rateTextSize;
    public float rightPadding;
    public final float topPadding;
    /**
     * Text drawn above the bar, such as "45" or "45%".
     */
    public String progressText;
    public final boolean showDefaultDot;
    public boolean displayPercent;
    public boolean showText;
    public boolean defaultTextFlag;

    public FilterBeautySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public FilterBeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressText = "";
        defaultTextFlag = true;
        textBaselineHeight = dpToPx(10.0f, getContext());
        showText = true;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs,
                R$styleable.FilterBeautySeekBar, defStyleAttr, 0);
        // Stays 0, a fully transparent color, when rateTextColor is not set; rateTextSize likewise
        // stays 0.
        int rateTextColor = 0;
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes present in the set or style are visited, so missing ones keep their
        // defaults.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R$styleable.FilterBeautySeekBar_rateTextColor) {
                rateTextColor = obtainStyledAttributes.getColor(index, -1);
            } else if (index == R$styleable.FilterBeautySeekBar_rateTextSize) {
                rateTextSize = obtainStyledAttributes.getDimension(index, 15.0f);
            }
        }
        if (obtainStyledAttributes.hasValue(R$styleable.FilterBeautySeekBar_leftPadding)) {
            leftPadding = obtainStyledAttributes.getDimension(R$styleable.FilterBeautySeekBar_leftPadding, 0.0f);
        } else {
            // 10 dp by default, which is 30.5 px at density 3 because dpToPx adds 0.5.
            leftPadding = dpToPx(10.0f, context);
        }
        if (obtainStyledAttributes.hasValue(R$styleable.FilterBeautySeekBar_rightPadding)) {
            rightPadding = obtainStyledAttributes.getDimension(R$styleable.FilterBeautySeekBar_rightPadding, 0.0f);
        } else {
            // Right padding mirrors the left one when not given, and bottom padding mirrors top
            // the same way.
            rightPadding = leftPadding;
        }
        if (obtainStyledAttributes.hasValue(R$styleable.FilterBeautySeekBar_topPadding)) {
            topPadding = obtainStyledAttributes.getDimension(R$styleable.FilterBeautySeekBar_topPadding, 0.0f);
        } else {
            topPadding = dpToPx(13.0f, context);
        }
        if (obtainStyledAttributes.hasValue(R$styleable.FilterBeautySeekBar_bottomPadding)) {
            bottomPadding = obtainStyledAttributes.getDimension(R$styleable.FilterBeautySeekBar_bottomPadding, 0.0f);
        } else {
            bottomPadding = topPadding;
        }
        if (obtainStyledAttributes.hasValue(R$styleable.FilterBeautySeekBar_textBaselineHeight)) {
            textBaselineHeight = obtainStyledAttributes.getDimension(R$styleable.FilterBeautySeekBar_textBaselineHeight, 10.0f);
        }
        showDefaultDot = obtainStyledAttributes.getBoolean(R$styleable.FilterBeautySeekBar_showDefaultDot, false);
        defaultDotProgress = obtainStyledAttributes.getInt(R$styleable.FilterBeautySeekBar_defaultDotProgress, -1);
        int color = obtainStyledAttributes.getColor(R$styleable.FilterBeautySeekBar_defaultDotColor, -1);
        defaultDotRadio = obtainStyledAttributes.getFloat(R$styleable.FilterBeautySeekBar_defaultDotRadio, 2.5f);
        String string = ViewUtils5.getString(obtainStyledAttributes, R$styleable.FilterBeautySeekBar_rateTextFont);
        // Recycled only after every attribute, the font name included, has been read.
        obtainStyledAttributes.recycle();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(rateTextColor);
        // A named font is looked up in the cache, with the default bold face as fallback;
        // otherwise a medium-weight face from the provider is used when one exists.
        if (!TextUtils.isEmpty(string)) {
            Typeface typeface = FontCache.getTypeface(string);
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(1);
            }
            textPaint.setTypeface(typeface);
        } else {
            FontCache fontCache = FontCache.instance;
            FontCache.instance.getClass();
            TypefaceProvider typefaceProvider = (TypefaceProvider) FontCache.typefaceProviderDelegate.getValue(fontCache, FontCache.delegateProperties[0]);
            if (typefaceProvider != null) {
                Typeface typefaceByStyle = typefaceProvider.typefaceByStyle(FontWeight3.MEDIUM.getVALUE());
                if (typefaceByStyle != null) {
                    textPaint.setTypeface(typefaceByStyle);
                }
            }
        }
        textPaint.setTextSize(rateTextSize);
        Rect rect = new Rect();
        String valueOf = String.valueOf(getProgress());
        progressText = valueOf;
        textPaint.getTextBounds(valueOf, 0, progressText.length(), rect);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(color);
        // Float paddings are truncated to whole px, so 30.5 becomes 30.
        setPadding((int) leftPadding, (int) topPadding, (int) rightPadding, (int) bottomPadding);
        ViewUtils5.addGlobalLayoutListener(getViewTreeObserver(), new GlobalLayoutDispatcher2(this, 2));
    }

    public static float dpToPx(float f, Context context) {
        // The result stays a float; 0.5 is added, so 10 dp at density 2 returns 20.5.
        return (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }

    public int getDefaultDotProgress() {
        // -1 when no default was set or the dot is turned off.
        if (defaultDotProgress == -1 || !showDefaultDot) {
            return -1;
        }
        return defaultDotProgress;
    }

    @Override
    public synchronized int getProgress() {
        int progress = super.getProgress();
        progressText = String.valueOf(progress);
        // Zero stays "0"; any other value gets a percent sign when displayPercent is on, so 45
        // becomes "45%".
        if (!"0".equals(progressText) && displayPercent) {
            progressText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progressText).append("%"));
        }
        // textPaint is null until the constructor builds it, so earlier calls only refresh the
        // text.
        if (textPaint != null) {
            textWidth = textPaint.measureText(progressText);
        }
        return progress;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = getProgressDrawable().getBounds();
        float width = bounds.width();
        // Reading getProgress here refreshes progressText and textWidth before the text is drawn.
        float progress = (float) getProgress();
        // Treats defaultDotProgress as a percentage, dividing by 100 whatever getMax returns.
        float progress2 = ((float) defaultDotProgress) / 100.0f;
        float max = progress / ((float) getMax());
        if (DisplayUtils.isViewRtl(this)) {
            max = 1.0f - max;
            progress2 = 1.0f - progress2;
        }
        float f = width * max;
        if (showText) {
            // Centers the text on the progress x, offset by leftPadding: with bounds 600 wide,
            // progress 25 of 100 and text 40 wide, x = 150 - 20 + leftPadding.
            canvas.drawText(progressText, (f - (textWidth / 2.0f)) + leftPadding, textBaselineHeight, textPaint);
        }
        if (defaultDotProgress != -1 && showDefaultDot) {
            // The dot's y is midway through the area between the top and bottom padding; its
            // radius is converted from dp on each draw.
            canvas.drawCircle((bounds.width() * progress2) + leftPadding, ((((float) getHeight()) + topPadding) - bottomPadding) / 2.0f, dpToPx(defaultDotRadio, getContext()), dotPaint);
        }
    }

    public void setDefaultDotProgress(int i) {
        defaultDotProgress = i;
        invalidate();
    }

    public void setDisplayPercent(boolean z) {
        // Does not invalidate, so the suffix appears once getProgress runs again, for example on
        // the next draw.
        displayPercent = z;
    }

    public void setShowText(boolean z) {
        showText = z;
    }

    public void setTextColor(int i) {
        textPaint.setColor(i);
        invalidate();
    }

    public void setTextSize(float f) {
        if (textPaint != null) {
            textPaint.setTextSize(f);
            invalidate();
        }
    }
}
