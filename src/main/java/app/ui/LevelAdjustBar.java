/*
 * Draws a horizontal level slider with a track, a filled segment, a thumb, a marker for a
 * reference level and an optional text bubble above the thumb, and turns touches into snapped
 * level values. setLevels fixes the range and the reference level. onSizeChanged and recalcLayout
 * turn that range into pixels per level, and onDraw maps percent back to x positions through the
 * same barPadding and stepWidth. onTouchEvent converts touch positions to levels through
 * snapLevel, stores them in percent and reports each change, plus start, state and stop events, to
 * the wrapped listener. Nothing is drawn until recalcLayout has run once with a known size.
 */
package app.ui;

import Y.ALAdapterS2S0100000_3;
import Y.ARunnableS100S0000000_32;
import Y.ARunnableS37S0201000_32;
import Y.AUListenerS17S0102000_13;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.app.R.styleable;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Its state lives in public fields. The constructor builds the paints, and setUpUiColor copies the
 * colour fields into them, so colour fields changed later only show after setUpUiColor runs again.
 */
public class LevelAdjustBar extends View {
    /**
     * 是否支持点击轨道跳转；关闭时需要按住小球才能左右滑动
     */
    public boolean supportClick;
    /**
     * These rectangles are reused for the filled segment, the full track and a non-circular thumb;
     * onDraw resets them each frame instead of allocating new ones.
     */
    public final RectF fillRect;
    public final RectF barRect;
    public final RectF thumbRect;
    /**
     * 当前进度
     */
    public int percent;
    /**
     * Reference level drawn as a small marker. setLevels keeps it inside [minLevel, maxLevel] and
     * falls back to maxLevel when it is outside.
     */
    public int currentLevel;
    /**
     * 吸附步长
     */
    public int step;
    /**
     * 此次滑动开始时的进度
     */
    public int dragStartPercent;
    public int maxLevel;
    public int minLevel;
    /**
     * Equals maxLevel minus minLevel. snapLevel works in offsets from minLevel within
     * 0..rangeSize, and recalcLayout divides the track width by it.
     */
    public int rangeSize;
    public boolean enabled = true;
    public boolean showText;
    public final Rect textBounds = new Rect();
    /**
     * X position of the ACTION_DOWN. ACTION_MOVE measures the drag from here, and ACTION_UP
     * compares against it to tell a tap from a drag.
     */
    public float touchStartX;
    public AdjustPercentBarListener2 levelListener;
    public int viewHeight;
    public int viewWidth;
    public float barPadding;
    public float barHeight;
    public float barRoundRadius;
    /**
     * Slack allowed beyond the track ends before an ACTION_DOWN is declined.
     */
    public final int edgePadding = (int) DisplayUtils3.dpToPx(10.0f);
    /**
     * Base hit radius for the circular thumb; ACTION_DOWN accepts touches within 2.5 times this on
     * each axis.
     */
    public final int touchRadius = (int) DisplayUtils3.dpToPx(9.0f);
    /**
     * Pixels per level, set by recalcLayout; drawing multiplies by it and touch handling divides
     * by it.
     */
    public float stepWidth;
    public int centerX;
    public boolean circleThumb;
    public float thumbHeight;
    public float thumbRadius;
    public int thumbColor;
    public float defaultThumbWidth;
    public float defaultThumbHeight;
    public int defaultThumbColor;
    /**
     * Top edge of the track in pixels. When text is shown it leaves room above for the label;
     * otherwise the track is centred vertically.
     */
    public int barTop;
    public String levelTitle;
    public float textSize;
    public int barHintColor;
    public int barColor;
    /**
     * When true, the fill runs from the left end to the thumb; when false, it runs only between
     * the thumb and the currentLevel marker.
     */
    public Boolean reverseFill;
    public final int textColor;
    public final int defaultShadowColor;
    /**
     * Stays false until recalcLayout has produced stepWidth and barTop, and onDraw returns early
     * while it is false.
     */
    public boolean layoutDirty;
    /**
     * Label last built by onDraw; hideBubble only acts when it is non-empty.
     */
    public String displayText;
    public final Paint textPaint;
    public final Paint bubbleTextPaint;
    public float thumbWidth;
    public boolean textInCenter;
    public final HideBubbleTask hideBubbleTask;
    public boolean bubbleHidden;
    public ValueAnimator animator;
    public int textAlpha;
    /**
     * Shared by every instance; setUpUiColor loads it the first time.
     */
    public static Drawable bubbleDrawable;
    public final boolean checkVerticalBounds;
    /**
     * A value of 0 shows the numeric value, and any other value shows customText. Values strictly
     * between 0 and 1 also scale the bubble width and the text alpha.
     */
    public float fraction;
    /**
     * Integer.MIN_VALUE marks no override, and onDraw then shows percent.
     */
    public final int displayOverride;
    public String customText;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public PanelStateChangeListener visibilityListener;
    public final ARunnableS100S0000000_32 tapRunnable;
    public ARunnableS37S0201000_32 pendingTap;

    public final BPEAHandler mainHandler;

    /**
     * Defaults are assigned before the attributes are read, so a null AttributeSet still leaves
     * usable values. The paints are created afterwards because their text size depends on the
     * attribute value.
     */
    public LevelAdjustBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.displayOverride = Integer.MIN_VALUE;
        this.showText = true;
        this.supportClick = true;
        this.checkVerticalBounds = true;
        this.hideBubbleTask = new HideBubbleTask(this);
        this.bubbleHidden = true;
        this.animator = null;
        this.textAlpha = 0;
        this.fraction = 0.1f;
        this.barHeight = 0.0f;
        this.fillRect = new RectF();
        this.barRect = new RectF();
        this.thumbRect = new RectF();
        this.enabled = true;
        this.layoutDirty = false;
        this.levelTitle = null;
        this.textSize = 0.0f;
        this.thumbRadius = 0.0f;
        this.thumbWidth = 0.0f;
        this.thumbHeight = 0.0f;
        this.thumbColor = 0;
        this.defaultThumbWidth = 0.0f;
        this.defaultThumbHeight = 0.0f;
        this.defaultThumbColor = 0;
        this.circleThumb = true;
        this.barPadding = (int) DisplayUtils3.dpToPx(40.0f);
        this.reverseFill = Boolean.TRUE;
        this.textInCenter = false;
        this.mainHandler = new BPEAHandler(Looper.getMainLooper());
        this.tapRunnable = new ARunnableS100S0000000_32(0);
        this.pendingTap = null;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleable.ttlive_AdjustPercentBar);
            String text = ViewUtils5.getString(obtainStyledAttributes, styleable.ttlive_AdjustPercentBar_ttlive_text);
            // A missing title becomes an empty string, which onDraw treats as no prefix.
            this.levelTitle = text == null ? "" : text;
            obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_textColor, Color.BLACK);
            this.textSize = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_textSize, (float) ((int) DisplayUtils3.dpToPx(14.0f)));
            this.barPadding = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_bar_padding, (float) ((int) DisplayUtils3.dpToPx(40.0f)));
            this.thumbRadius = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_thumb_radius, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.thumbWidth = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_thumb_width, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.thumbHeight = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_thumb_height, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.thumbColor = obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_thumb_color, DisplayUtils3.getColorResource(R.color.aac));
            obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_default_thumb_radius, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.defaultThumbWidth = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_default_thumb_width, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.defaultThumbHeight = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_default_thumb_height, (float) ((int) DisplayUtils3.dpToPx(9.0f)));
            this.defaultThumbColor = obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_default_thumb_color, DisplayUtils3.getColorResource(R.color.aac));
            this.circleThumb = obtainStyledAttributes.getBoolean(styleable.ttlive_AdjustPercentBar_ttlive_circle_thumb, true);
            this.barHeight = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_bar_height, (float) ((int) DisplayUtils3.dpToPx(4.0f)));
            // A step of 1 or less turns off rounding in snapLevel.
            this.step = obtainStyledAttributes.getInt(styleable.ttlive_AdjustPercentBar_ttlive_step, 1);
            this.barColor = obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_bar_color, DisplayUtils3.getColorResource(R.color.aac));
            this.barHintColor = obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_bar_hint_color, DisplayUtils3.getColorResource(R.color.aad));
            this.barRoundRadius = obtainStyledAttributes.getDimension(styleable.ttlive_AdjustPercentBar_ttlive_bar_round_radius, (float) ((int) DisplayUtils3.dpToPx(3.0f)));
            this.showText = obtainStyledAttributes.getBoolean(styleable.ttlive_AdjustPercentBar_ttlive_show_text, true);
            this.supportClick = obtainStyledAttributes.getBoolean(styleable.ttlive_AdjustPercentBar_ttlive_support_click, true);
            this.shadowDx = obtainStyledAttributes.getFloat(styleable.ttlive_AdjustPercentBar_ttlive_shadow_dx, 0.0f);
            this.shadowDy = obtainStyledAttributes.getFloat(styleable.ttlive_AdjustPercentBar_ttlive_shadow_dy, 0.0f);
            this.shadowColor = obtainStyledAttributes.getColor(styleable.ttlive_AdjustPercentBar_ttlive_shadow_color, 0x40000000);
            // recycle must come after the last read, because the TypedArray cannot be used once it
            // has been recycled.
            obtainStyledAttributes.recycle();
        }
        // setUpUiColor gives the fill, track and thumb paints shadow layers, and a software layer
        // renders those shadows on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.defaultShadowColor = 0x40000000;
        DisplayUtils3.getColorResource(R.color.dr);
        this.textColor = DisplayUtils3.getColorResource(R.color.aac);
        Paint paint2 = new Paint();
        this.bubbleTextPaint = paint2;
        paint2.setTextSize(this.textSize);
        this.bubbleTextPaint.setAntiAlias(true);
        Paint paint3 = new Paint();
        this.fillPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        Paint paint4 = new Paint();
        this.barPaint = paint4;
        paint4.setStyle(Paint.Style.FILL);
        this.barPaint.setAntiAlias(true);
        Paint paint5 = new Paint();
        this.thumbPaint = paint5;
        paint5.setStyle(Paint.Style.FILL);
        this.thumbPaint.setAntiAlias(true);
        Paint paint6 = new Paint();
        this.defaultThumbPaint = paint6;
        paint6.setStyle(Paint.Style.FILL);
        this.defaultThumbPaint.setAntiAlias(true);
        Paint paint7 = new Paint();
        this.textPaint = paint7;
        paint7.setTextSize(this.textSize);
        this.textPaint.setAntiAlias(true);
        // In right-to-left layouts the whole view is mirrored, so the level geometry stays
        // left-to-right and onDraw flips the text back.
        if (DisplayUtils3.isRtl()) {
            ViewHelper.track(this);
            setScaleX(-1.0f);
        }
        // Colours and shadows are applied here, once every paint exists; an earlier call would use
        // paints that are still null.
        setUpUiColor(true);
    }

    /**
     * Rounds a level offset, counted from minLevel, to the nearest multiple of step and converts
     * it to an absolute level clamped to the range. Example with step 5, minLevel 0 and rangeSize
     * 100: 13 % 5 = 3, which is at least 2.5, so 13 becomes 15; 12 gives 10; 103 rounds to 105,
     * which is above rangeSize, so maxLevel is returned.
     */
    public final int snapLevel(int rawLevel) {
        int adjusted = rawLevel;
        int step = this.step;
        if (step > 1) {
            adjusted = rawLevel % step >= step / 2.0f ? (rawLevel / step + 1) * step : (rawLevel / step) * step;
        }
        if (adjusted > this.rangeSize) {
            adjusted = this.maxLevel;
        } else if (adjusted <= 0) {
            adjusted = this.minLevel;
        } else {
            adjusted += this.minLevel;
        }
        // For integers the open interval (cur - 1, cur + 1) holds only cur, so this returns
        // currentLevel exactly when adjusted already equals it.
        if (isLevelSelectable()) {
            int cur = this.currentLevel;
            if (adjusted > cur - 1 && adjusted < cur + 1) {
                return currentLevel; // 保持当前档位
            }
        }
        return adjusted;
    }

    /**
     * Returns false only for a range starting at 0 whose reference level sits at 0 or 100, and
     * onDraw then hides the reference marker.
     */
    public final boolean isLevelSelectable() {
        if (this.minLevel == 0 && (this.currentLevel == 0 || this.currentLevel == 100)) {
            return false;
        }
        return true;
    }

    /**
     * Example: max 50, min -50 and current 80 give currentLevel 50 and rangeSize 100.
     */
    public final void setLevels(int max, int min, int current, boolean reverse) {
        this.maxLevel = max;
        this.minLevel = min;
        if (current > max || current < min) {
            current = max;
        }
        this.currentLevel = current;
        this.rangeSize = max - min;
        this.reverseFill = Boolean.valueOf(reverse);
        // If the view has no size yet, onSizeChanged runs recalcLayout later; otherwise stepWidth
        // must be rebuilt now for the new range.
        if (this.viewWidth > 0 && this.viewHeight > 0) {
            recalcLayout();
        }
        invalidate();

        // Clearing customText and fraction makes onDraw show the numeric value again.
        this.customText = null;
        this.fraction = 0.0f;
    }

    /**
     * Example: width 1080, barPadding 120 and rangeSize 100 give (1080 - 240) / 100 = 8.4 px per
     * level, with centerX 540.
     */
    public final void recalcLayout() {
        this.centerX = this.viewWidth / 2;
        if (this.showText) {
            this.barTop = (int) DisplayUtils3.dpToPx(32.0f);
        } else {
            this.barTop = ((int) (this.viewHeight - this.barHeight)) / 2;
        }
        this.stepWidth = (this.viewWidth - (this.barPadding * 2.0f)) / this.rangeSize;
        this.layoutDirty = true;
        invalidate();
    }

    /**
     * Acts only while text is enabled and a bubble with text is showing. Listeners are removed
     * before cancel so that no end or cancel callback runs; the text then returns to full alpha
     * with the shadow from the attributes.
     */
    public final void hideBubble() {
        if (!this.showText) {
            return;
        }
        HandlerHook.viewRemoveCallbacks(this, this.hideBubbleTask);
        if (!this.bubbleHidden && !TextUtils.isEmpty(this.displayText)) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.removeAllListeners();
                this.animator.cancel();
            }
            this.bubbleTextPaint.setShadowLayer((int) DisplayUtils3.dpToPx(3.0f), this.shadowDx, this.shadowDy, this.shadowColor);
            setTextAlpha(255);
            this.bubbleHidden = true;
            invalidate();
        }
    }

    @Override
    public void setVisibility(int newVisibility) {
        // Read before super changes it, so the listener receives both the old and the new
        // visibility.
        int visibility = getVisibility();
        super.setVisibility(newVisibility);
        PanelStateChangeListener panelStateChangeListener = this.visibilityListener;
        if (panelStateChangeListener != null) {
            panelStateChangeListener.onPanelStateChanged(visibility, newVisibility);
        }
    }

    @Override
    public final void buildDrawingCache() {
        super.buildDrawingCache();
    }

    @Override
    public final void buildDrawingCache(boolean autoScale) {
        super.buildDrawingCache(autoScale);
    }

    public int getPercent() {
        return this.percent;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.layoutDirty) {
            return;
        }
        // Example: barPadding 120, stepWidth 8.4, minLevel 0 and percent 50 give thumbCenter 540;
        // midX places currentLevel the same way.
        float thumbCenter = barPadding + ((percent - minLevel) * stepWidth);
        float midX = barPadding + (stepWidth * (currentLevel - minLevel));
        this.barRect.set((int) barPadding, barTop, (int) (viewWidth - barPadding), barTop + barHeight);
        canvas.drawRoundRect(this.barRect, this.barRoundRadius, this.barRoundRadius, this.barPaint);
        if (reverseFill) {
            this.fillRect.set(barPadding, barTop, thumbCenter, barTop + barHeight);
            canvas.drawRoundRect(this.fillRect, this.barRoundRadius, this.barRoundRadius, this.fillPaint);
        } else {
            // The thumb is the left edge and the marker the right edge, so the segment spans the
            // distance between them.
            this.fillRect.set(thumbCenter, barTop, midX, barTop + barHeight);
            canvas.drawRect(this.fillRect, this.fillPaint);
        }
        // Alphas are reset to opaque each frame. Fading is applied later through paint.setAlpha,
        // and the bubble drawable takes its alpha from textAlpha.
        this.thumbPaint.setAlpha(255);
        this.defaultThumbPaint.setAlpha(255);
        this.bubbleTextPaint.setAlpha(255);
        this.textPaint.setAlpha(255);
        if (circleThumb) {
            canvas.drawCircle(thumbCenter, barTop + barHeight / 2.0f, thumbRadius, thumbPaint);
            // The marker is drawn only when currentLevel is inside the range and isLevelSelectable
            // allows it.
            if (currentLevel >= minLevel && currentLevel <= maxLevel && isLevelSelectable()) {
                canvas.drawCircle(midX, barTop + barHeight / 2.0f, (int) DisplayUtils3.dpToPx(4.0f), defaultThumbPaint);
            }
        } else {
            float thumbLeft = thumbCenter - (thumbWidth / 2.0f);
            thumbRect.set(thumbLeft, barTop - ((thumbHeight - barHeight) / 2.0f), thumbCenter + (thumbWidth / 2.0f), barTop + ((thumbHeight + barHeight) / 2.0f));
            canvas.drawRoundRect(this.thumbRect, this.thumbRadius, this.thumbRadius, this.thumbPaint);
            if (this.currentLevel >= this.minLevel && this.currentLevel <= this.maxLevel && isLevelSelectable()) {
                canvas.drawRect(midX - (this.defaultThumbWidth / 2.0f), barTop, midX + (this.defaultThumbWidth / 2.0f), this.barTop + this.defaultThumbHeight, this.defaultThumbPaint);
            }
        }
        int shownValue = this.displayOverride;
        if (shownValue == Integer.MIN_VALUE) {
            shownValue = this.percent;
        }
        if (this.showText) {
            // When fraction is 0 the number is shown; otherwise customText is shown, with null
            // treated as empty.
            String value = this.fraction == 0.0f ? String.valueOf(shownValue) : this.customText;
            if (value == null) {
                value = "";
            }
            // The title and a space are prefixed only when both the title and the value are
            // non-empty.
            String str = (TextUtils.isEmpty(this.levelTitle) || TextUtils.isEmpty(value)) ? value : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(this.levelTitle).append(" ").append(value));
            this.displayText = str;
            if (!TextUtils.isEmpty(str)) {
                Paint paint = this.textInCenter ? this.bubbleTextPaint : this.textPaint;
                String textMeasure = this.displayText;
                // Bounds are measured with textPaint even when bubbleTextPaint draws; both paints
                // were given the same textSize.
                this.textPaint.getTextBounds(textMeasure, 0, textMeasure.length(), this.textBounds);
                int width = this.textBounds.width();
                int measuredHeight = (int) DisplayUtils3.dpToPx(14.0f);
                // Centred text sits at the view centre; otherwise it follows the thumb. The start
                // x is moved left by half the text width plus 1 dp so the text centres on that
                // point.
                int indicatorX = this.textInCenter ? this.centerX : (int) thumbCenter;
                int textX = indicatorX - (width / 2) - ((int) DisplayUtils3.dpToPx(1.0f));
                int y = this.barTop - measuredHeight;
                Drawable drawable = bubbleDrawable;
                // The bubble is drawn only when the text follows the thumb and the drawable has
                // been loaded.
                if (!this.textInCenter && drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int max = Math.max(width, intrinsicWidth);
                    int drawAlpha = 255;
                    if (this.fraction == 1.0f) {
                        max += intrinsicWidth;
                        drawAlpha = this.textAlpha;
                    } else if (this.fraction > 0.0f) {
                        // Interpolates from the intrinsic width toward the full width and adds a
                        // growing extra. Example: max 80, intrinsic 40 and fraction 0.5 give (40 *
                        // 0.5 + 40) = 60, plus 40 * 0.5 = 20, for a width of 80.
                        max = (int) ((int) ((max - intrinsicWidth) * this.fraction + intrinsicWidth) + intrinsicWidth * this.fraction);
                    } else {
                        drawAlpha = this.textAlpha;
                    }
                    // The bubble is centred on indicatorX and placed 57 dp above the track; the
                    // translate lets its bounds start at 0.
                    float bubbleLeft = indicatorX - (max / 2.0f);
                    float bubbleTop = this.barTop - (int) DisplayUtils3.dpToPx(57.0f);
                    drawable.setAlpha(drawAlpha);
                    drawable.setBounds(0, 0, max, drawable.getIntrinsicHeight());
                    canvas.save();
                    canvas.translate(bubbleLeft, bubbleTop);
                    drawable.draw(canvas);
                    canvas.restore();
                }
                // The view is mirrored in RTL, so the text is mirrored back and its start moved
                // right by its width plus 1 dp so it stays in place.
                if (DisplayUtils3.isRtl()) {
                    paint.setTextScaleX(-1.0f);
                    textX += width + ((int) DisplayUtils3.dpToPx(1.0f));
                } else {
                    paint.setTextScaleX(1.0f);
                }
                // Outside the open range (0, 1), the text is drawn with the paint's current alpha.
                if (!(this.fraction > 0.0f) || !(this.fraction < 1.0f)) {
                    canvas.drawText(this.displayText, textX, y, paint);
                    return;
                }
                // During a transition the text fades with fraction, and the previous alpha is
                // restored so later frames are unaffected.
                int initAlpha = paint.getAlpha();
                paint.setAlpha((int) (this.fraction * 255.0f));
                canvas.drawText(this.displayText, textX, y, paint);
                paint.setAlpha(initAlpha);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the measured size instead of w and h, and skips recalculation when that size is
        // unchanged.
        if (this.viewHeight == getMeasuredHeight() && this.viewWidth == getMeasuredWidth()) {
            return;
        }
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        recalcLayout();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean nearThumb = false;
        if (motionEvent == null) {
            return false;
        }
        // A disabled bar consumes every event without acting on it; enabled is cleared when a tap
        // animation starts.
        if (!this.enabled) {
            return true;
        }
        // An ACTION_DOWN outside the track ends, widened by edgePadding, is declined so parents
        // can take it. The right limit uses the screen width, not the view width.
        if (motionEvent.getAction() == 0 && (motionEvent.getX() < this.barPadding - this.edgePadding || motionEvent.getX() > ((float) DisplayUtils3.getScreenWidth()) - (this.barPadding - this.edgePadding))) {
            return false;
        }
        // Also declines a down that is further from the track top than the height of the view
        // below that top.
        if (this.checkVerticalBounds && motionEvent.getAction() == 0 && Math.abs(motionEvent.getY() - ((float) this.barTop)) > ((float) (this.viewHeight - this.barTop))) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                hideBubble();
                float downX = motionEvent.getX();
                float downY = motionEvent.getY();
                if (this.circleThumb) {
                    int offset = this.percent - this.minLevel;
                    if (Math.abs(downX - (this.barPadding + offset * this.stepWidth)) <= this.touchRadius * 2.5
                            && Math.abs(downY - this.barTop) <= this.touchRadius * 2.5) {
                        nearThumb = true;
                    }
                } else {
                    int offset = this.percent - this.minLevel;
                    if (Math.abs(downX - (this.barPadding + offset * this.stepWidth)) <= this.thumbWidth
                            && Math.abs(downY - this.barTop) <= this.thumbHeight) {
                        nearThumb = true;
                    }
                }
                // As the field comment states, true means the press missed the thumb.
                this.touchOnThumb = !nearThumb;
                this.dragStartPercent = this.percent;
                this.touchStartX = motionEvent.getX();
                if (this.levelListener != null) {
                    this.levelListener.onStart();
                }
                // Click-to-jump turns the press position into a level. Example: x 330, barPadding
                // 120 and stepWidth 8.4 give (int) 25.0 = 25 before snapping.
                if (this.supportClick && this.touchOnThumb) {
                    int snapped = snapLevel((int) ((this.touchStartX - this.barPadding) / this.stepWidth));
                    if (this.percent != snapped) {
                        this.percent = snapped;
                        // dragStartPercent follows the jump, so a drag that follows continues from
                        // the new level.
                        this.dragStartPercent = snapped;
                        if (this.levelListener != null) {
                            this.levelListener.onLevelChanged(snapped);
                        }
                        invalidate();
                    }
                }
                break;
            }
            // Releases the parent and reports the last level as the state.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (this.levelListener != null) {
                    this.levelListener.onStateChanged(this.percent);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Without click support, a drag that began off the thumb is ignored.
                if (!this.touchOnThumb || this.supportClick) {
                    // Stops parents, such as scrolling containers, from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    hideBubble();
                    // Drag distance in whole levels, truncated toward zero and added to the start
                    // offset. Example: start 40, minLevel 0 and a 30 px drag at 8.4 px per level
                    // give 3, so snapLevel(43) is called.
                    int x = (int) ((motionEvent.getX() - this.touchStartX) / this.stepWidth);
                    int snapped = snapLevel((this.dragStartPercent - this.minLevel) + x);
                    // percent only changes when a listener is set.
                    if (this.levelListener != null && this.percent != snapped) {
                        this.percent = snapped;
                        this.levelListener.onLevelChanged(this.percent);
                    }
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float rawX = motionEvent.getX();
                getParent().requestDisallowInterceptTouchEvent(false);
                // A press that missed the thumb and moved by at most dpToPx(3) counts as a tap.
                if (this.touchOnThumb && Math.abs(rawX - this.touchStartX) <= (int) DisplayUtils3.dpToPx(3.0f)) {
                    if (this.supportClick) {
                        int snapped = snapLevel((int) ((rawX - this.barPadding) / this.stepWidth));
                        if (this.levelListener != null) {
                            this.percent = snapped;
                            this.levelListener.onLevelChanged(snapped);
                            this.levelListener.onStateChanged(snapped);
                        }
                        // Read after the assignment above, so when a listener is set it already
                        // equals snapped.
                        int from = this.percent;

                        // Further touches are consumed without effect while enabled is false.
                        this.enabled = false;
                        ValueAnimator tapAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        tapAnimator.setTarget(this);
                        tapAnimator.addUpdateListener(new AUListenerS17S0102000_13(from, snapped, this, 0));
                        tapAnimator.addListener(new ALAdapterS2S0100000_3(this, 0));
                        tapAnimator.setDuration(50L);
                        tapAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        tapAnimator.start();
                    }
                } else {
                    if (this.levelListener != null) {
                        this.levelListener.onStateChanged(this.percent);
                    }
                }
                break;
            }
            default:
                break;
        }
        // onStop follows every action that reaches the switch, whether down, move, up, cancel or
        // any other.
        AdjustPercentBarListener2 adjustPercentBarListener = this.levelListener;
        if (adjustPercentBarListener != null) {
            adjustPercentBarListener.onStop();
        }
        return true;
    }

    public void setLevelAdjustBarTitle(String title) {
        this.levelTitle = title;
    }

    /**
     * The callback is wrapped together with this view into the listener that onTouchEvent calls.
     */
    public void setOnLevelChangeListener(ProgressCallback15 callback) {
        this.levelListener = new AdjustPercentBarListener2(this, callback);
    }

    /**
     * Only triggers a redraw; there is no clamping, no snapping and no listener callback.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    /**
     * onDraw resets the paint alphas each frame, so in practice the stored textAlpha reaches the
     * bubble drawable's alpha there.
     */
    public void setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        this.bubbleTextPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
    }

    public void setTextInCenter(boolean textInCenter) {
        this.textInCenter = textInCenter;
    }

    /**
     * The fill and the bubble text use barColor, while the track uses barHintColor. Shadows are
     * added only when shadow is true, and this method never removes them.
     */
    public void setUpUiColor(boolean shadow) {
        this.fillPaint.setColor(this.barColor);
        if (shadow) {
            this.fillPaint.setShadowLayer((int) DisplayUtils3.dpToPx(1.0f), 0.0f, 0.0f, this.defaultShadowColor);
        }
        this.barPaint.setColor(this.barHintColor);
        if (shadow) {
            this.barPaint.setShadowLayer((int) DisplayUtils3.dpToPx(1.0f), 0.0f, 0.0f, this.defaultShadowColor);
        }
        this.thumbPaint.setColor(this.thumbColor);
        if (shadow) {
            this.thumbPaint.setShadowLayer((int) DisplayUtils3.dpToPx(3.0f), 0.0f, 0.0f, this.defaultShadowColor);
        }
        this.defaultThumbPaint.setColor(this.defaultThumbColor);
        this.textPaint.setColor(this.textColor);
        this.bubbleTextPaint.setColor(this.barColor);
        // Reapplies the stored text alpha to the freshly coloured paints.
        setTextAlpha(this.textAlpha);
        // Loaded once and shared by every later instance.
        if (bubbleDrawable == null) {
            bubbleDrawable = getResources().getDrawable(R.drawable.e5i);
        }
        invalidate();
    }

    public void setVisibilityListener(PanelStateChangeListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Paint for the filled segment; setUpUiColor gives it barColor.
     */
    public final Paint fillPaint;
    public final Paint barPaint;
    /**
     * 为 true 表示按下位置不在小球上
     */
    public boolean touchOnThumb;
    public final Paint thumbPaint;
    public final Paint defaultThumbPaint;

}
