/*
 * Shows two numbers side by side, centred vertically, and slides them from their previous values
 * to new ones. setNumbers keeps the previous and current pair and posts a FlipInvalidateRunnable.
 * onDraw reads progress, where 0 shows the old pair at rest and 1 the new pair, moving old digits
 * down and new ones in from above by up to textSize. The animator runs 0 to 1 over 500 ms with
 * accelerating easing and a FlipUpdateListener, and onAnimationUpdate invalidates the view.
 * onMeasure sizes it to two digit cells.
 */
package app.ui;

import lambdas.FlipInvalidateRunnable;
import lambdas.FlipUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * The animated flip-based number counter widget.
 */
public final class FlipCounterView
extends View
implements ValueAnimator.AnimatorUpdateListener {

    private static final int ANIMATION_DURATION = 500;

    public final ValueAnimator animator;
    public final Paint paint;
    /**
     * Text size.
     */
    public float textSize = 71f;
    /**
     * These are digit centres, as the paint is centre-aligned: a "0" 40 wide gives 20 and 60, one
     * cell each in onMeasure's two-cell width.
     */
    public final float leftX;
    public final float rightX;
    /**
     * Top value.
     */
    public int topValue;
    /**
     * Bottom value.
     */
    public int bottomValue;
    /**
     * Previous top value.
     */
    public int prevTopValue = 1;
    /**
     * Previous bottom value.
     */
    public int prevBottomValue = 1;
    /**
     * Progress of the animation.
     *
     * 0 shows the previous values at the baseline
     * 1 shows only the current values at the baseline
     */
    public float progress = 1f;
    /**
     * Stays true until setNumbers first gets a pair unlike the previous one; that call copies it
     * into both pairs so nothing slides.
     */
    public boolean initial = true;

    /**
     * Initializes the widget.
     */
    public FlipCounterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.paint = new Paint();
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(ANIMATION_DURATION);
        anim.setInterpolator(new AccelerateInterpolator());
        this.animator = anim;
        // textSize becomes the pixel size, replacing 71, and is also the slide distance in onDraw.
        this.paint.setTextSize(textSize = ViewVisibility4.dpToPx(37f, this.getContext()));
        paint.setColor(0xffffffff);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Integer color = ThemeAttrResolver2.resolveColor(
                R.attr.counterShadowColor, getContext());
        // A null resolved colour falls back to 0 for the shadow.
        paint.setShadowLayer(2f, -.5f, .5f, color != null ? color : 0);
        paint.setAntiAlias(true);
        // CENTER replaces the LEFT set above, so drawText x values are digit centres.
        paint.setTextAlign(Paint.Align.CENTER);
        animator.addUpdateListener(new FlipUpdateListener(this, 1));
        // Measured after size and typeface are set, as the widths depend on both.
        leftX = paint.measureText("0") * 0.5f;
        rightX = paint.measureText("0") * 1.5f;
    }

    /**
     * Animates the text change.
     */
    public final void setNumbers(int currentTopValue, int currentBottomValue)
    {
        // A pair unlike the previous one moves current into previous so onDraw can slide between
        // them.
        if (currentTopValue != prevTopValue
                || currentBottomValue != prevBottomValue) {
            if (initial) {
                prevTopValue = currentTopValue;
                topValue = currentTopValue;
                prevBottomValue = currentBottomValue;
                bottomValue = currentBottomValue;
                initial = false;
            } else {
                prevTopValue = topValue;
                topValue = currentTopValue;
                prevBottomValue = bottomValue;
                bottomValue = currentBottomValue;
            }
        } else if (currentTopValue == topValue
                && currentBottomValue == bottomValue) {
            // The pair is already current, so there is nothing to post.
            return;
        } else {
            // Equal to the previous pair but not the current: both pairs end equal, so it draws at
            // rest. From the start, with prev 1/1 and current 0/0, setNumbers(1, 1) lands here and
            // leaves initial true.
            topValue = currentTopValue;
            bottomValue = currentBottomValue;
        }
        // Every accepted change ends by posting FlipInvalidateRunnable for this view through
        // HandlerHook.viewPost.
        HandlerHook.viewPost(this, new FlipInvalidateRunnable(this, 73));
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it)
    {
        invalidate();
    }

    /**
     * Handles rendering.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The shared rest baseline is contentHeight/2 - descent/2 - ascent/2: height 100, ascent
        // -40 and descent 10 give 65; integer halving drops half a pixel on odd heights.
        int contentHeight = getHeight() - getPaddingTop()
                - getPaddingBottom();
        // Both changed: old values drop by textSize × progress and new ones rise from textSize
        // above; at progress 0.5 and textSize 80 each is 40 off its rest line.
        if (topValue != prevTopValue
                && bottomValue != prevBottomValue) {
            // Old values are left out at progress 1, when they would sit a full textSize below.
            if (progress < 1f) {
                canvas.drawText(String.valueOf(prevTopValue),
                        leftX, (float) (contentHeight / 2)
                                - paint.descent() / 2f
                                - paint.ascent() / 2f + textSize * progress,
                        paint);
                canvas.drawText(String.valueOf(prevBottomValue),
                        rightX, (float) (contentHeight / 2)
                                - paint.descent() / 2f
                                - paint.ascent() / 2f + textSize * progress,
                        paint);
            }
            canvas.drawText(String.valueOf(topValue),
                    leftX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f - textSize * (1f - progress),
                    paint);
            canvas.drawText(String.valueOf(bottomValue),
                    rightX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f - textSize * (1f - progress),
                    paint);
            return;
        }
        // Only the bottom changed: the left number stays put and just the right one slides.
        if (bottomValue != prevBottomValue) {
            canvas.drawText(String.valueOf(topValue),
                    leftX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f,
                    paint);
            if (progress < 1f) {
                canvas.drawText(String.valueOf(prevBottomValue),
                        rightX, (float) (contentHeight / 2)
                                - paint.descent() / 2f
                                - paint.ascent() / 2f + textSize * progress,
                        paint);
            }
            canvas.drawText(String.valueOf(bottomValue),
                    rightX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f - textSize * (1 - progress),
                    paint);
        } else {
            // No change, or only the top changed: both are drawn at rest.
            canvas.drawText(String.valueOf(topValue),
                    leftX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f,
                    paint);
            canvas.drawText(String.valueOf(bottomValue),
                    rightX, (float) (contentHeight / 2)
                            - paint.descent() / 2f
                            - paint.ascent() / 2f, paint);
        }
    }

    /**
     * Handles measuring.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // Both AT_MOST: two "0" widths by the font's top-to-bottom height.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                width = (int) (paint.measureText("0") * 2);
                height = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
                setMeasuredDimension(width, height);
                return;
            }
        } else {
            // Only height AT_MOST: height is two "0" widths and width is the spec size.
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                height = (int) (paint.measureText("0") * 2);
                width = widthSpecSize;
                setMeasuredDimension(width, height);
                return;
            }
            // Otherwise keep the size measured by the superclass
            return;
        }
        // Width AT_MOST, height EXACTLY or UNSPECIFIED: spec height, two "0" widths wide.
        height = heightSpecSize;
        width = (int) (paint.measureText("0") * 2);
        setMeasuredDimension(width, height);
    }
}
