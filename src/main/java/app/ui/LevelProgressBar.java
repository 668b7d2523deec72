/*
 * Draws a rounded track, a filled part for levelProgress out of maxProgress, and a row of slanted
 * stripes whose count follows currentProgress. The stripes start at the fill's right edge, and the
 * fill is drawn over them last. animateProgress moves levelProgress and animateCurrentProgress
 * moves currentProgress, each with a 300 ms linear ValueAnimator. Listener objects write results
 * back into the public fields, for example ProgressEndListener for levelProgress and
 * ProgressFinishListener for currentProgress. onMeasure stores the size that onDraw uses, so
 * drawing before the first measure uses zero width and height.
 */
package app.ui;

import app.anim.SharedAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * User Level Progress Bar
 * Custom view that displays user level progress with animation and gradient effects
 */
public final class LevelProgressBar extends View {

    // Default background color
    public int backgroundColor = getResources().getColor(R.color.b4);

    // Maximum progress value
    public float maxProgress = 100.0f;

    // Paints for different drawing elements
    public final Paint backgroundPaint = new Paint();
    /**
     * onDraw reconfigures this paint on every frame, giving it either a solid colour with no
     * shader or a gradient shader.
     */
    public final Paint progressPaint = new Paint();
    /**
     * Paint for the stripe polygons and the end arc, set to the same colour on every frame.
     */
    public final Paint stripePaint = new Paint();

    // Current progress in level
    public float levelProgress;

    // Current animation progress (for stripe effect)
    public float currentProgress;

    // Optional custom progress color
    public Integer progressColor;

    // View dimensions
    public int height;
    /**
     * width and height are written only in onMeasure and read in onDraw for every pixel position.
     */
    public int width;

    // Visual constants
    public final float cornerRadius = (int) DisplayUtils3.dpToPx(4.0f);
    /**
     * Horizontal step between stripes; stripeWidth divides currentX to get the stripe count, and
     * both are 6 dp truncated to whole pixels.
     */
    public final float stripeSpacing = (int) DisplayUtils3.dpToPx(6.0f);
    public final int stripeWidth = (int) DisplayUtils3.dpToPx(6.0f);

    /**
     * Reads only the background and progress colours from the styled attributes and ignores other
     * indexes; the count guard skips the loop entirely when no attributes are set.
     */
    public LevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.UserLevelProgressBar);
        int attrCount = typedArray.getIndexCount();
        if (attrCount > 0) {
            int index = 0;
            while (true) {
                int attrIndex = typedArray.getIndex(index);
                if (attrIndex == R$styleable.UserLevelProgressBar_backgroundColor) {
                    this.backgroundColor = typedArray.getColor(attrIndex, this.backgroundColor);
                } else if (attrIndex == R$styleable.UserLevelProgressBar_progressColor) {
                    Integer color = typedArray.getColor(attrIndex, 0);
                    // Zero means no custom color, so the gradient is used
                    if (color.intValue() != 0) {
                        this.progressColor = color.intValue();
                    }
                }
                if (index == attrCount - 1) {
                    break;
                }
                index++;
            }
        }
        // The TypedArray goes back to the framework here and must not be read afterwards.
        typedArray.recycle();
    }

    // Setters
    public final void setLevelProgress(float progress) {
        // This setter does not call invalidate, so a new value shows only on a redraw triggered
        // elsewhere.
        this.levelProgress = progress;
    }

    public final void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * Passing null makes onDraw fall back to the gradient.
     */
    public final void setLevelProgressColor(Integer color) {
        this.progressColor = color;
        invalidate();
    }

    /**
     * Animate the current progress indicator to the given amount,
     * capped so that it does not exceed the remaining range
     */
    public final void animateCurrentProgress(long amount) {
        // With maxProgress 100, levelProgress 80 and amount 50, the target becomes 20, so level
        // plus current stays within max; the animation starts from the present currentProgress.
        float target = amount;
        if (((float)amount) + levelProgress > maxProgress) {
            target = maxProgress - levelProgress;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(currentProgress, target);
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new SharedAnimatorUpdateListener(this, 3));
        // Pins currentProgress to the exact target when the animation ends.
        animator.addListener(new ProgressFinishListener(this, target));
        animator.start();
    }

    /**
     * Animate the level progress from start to target value
     */
    public final void animateProgress(float start, float target, CompletionCallback5 callback) {
        float end = target;
        if (end > maxProgress) {
            end = maxProgress;
        }

        // With start 90, target 120 and max 100, the bar animates from 90 to 100; with start 110,
        // end 100 is below start, so the callback runs at once, levelProgress is left untouched,
        // and callback must be non-null on this path.
        if (end < start) {
            // If the capped target is less than start, skip animation
            callback.onComplete();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(start, end);
            animator.setDuration(300L);
            animator.setInterpolator(new LinearInterpolator());
            // The update listener gets the uncapped target, while the end listener gets the capped
            // end, which becomes the final levelProgress.
            animator.addUpdateListener(new ProgressUpdateListener(this, start, target));
            animator.addListener(new ProgressEndListener(callback, this, end));
            animator.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Set up background paint
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        // Set up progress paint (gradient or solid color)
        if (progressColor != null) {
            // Use custom solid color
            int color = progressColor.intValue();
            progressPaint.setStyle(Paint.Style.FILL);
            progressPaint.setColor(color);
            progressPaint.setShader(null);
        } else {
            // Use gradient
            float progressX = ((float) width) * (levelProgress / maxProgress);

            // The gradient spans x = 0 to the fill's right edge, so its full colour range covers
            // exactly the filled part.
            LinearGradient gradient = new LinearGradient(
                0.0f,
                0.0f,
                progressX,
                0.0f,
                getResources().getColor(R.color.aai),
                getResources().getColor(R.color.a5g),
                Shader.TileMode.REPEAT
            );

            progressPaint.setShader(gradient);
            progressPaint.setStyle(Paint.Style.FILL);
            progressPaint.setAntiAlias(true);
        }

        // Set up stripe paint
        stripePaint.setStyle(Paint.Style.FILL);
        stripePaint.setColor(getResources().getColor(R.color.ba));
        stripePaint.setAntiAlias(true);

        // Calculate progress positions
        float progress = levelProgress;
        float max = maxProgress;
        float totalWidth = width;
        // Both values use the same scale; for example, width 200, max 100, level 40 and current 10
        // give progressX 80 and currentX 20.
        float progressX = progress / max * totalWidth;
        float currentX = currentProgress / max * totalWidth;

        // Draw background
        RectF bgRect = new RectF();
        bgRect.set(0.0f, 0.0f, ((float) width), ((float) height));
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, backgroundPaint);

        // Draw animated stripes for current progress
        int stripeCount = (int) Math.ceil(currentX / ((float) stripeWidth));
        // currentX/stripeWidth + 1 - stripeCount lies in (0, 1] whenever stripes exist, so 1.11 +
        // 1 - 2 gives 0.11; it passes through dpToPx and is truncated, and the doubled result
        // widens the end arc.
        int stripeOffset = (int) DisplayUtils3.dpToPx((currentX / ((float) stripeWidth)) + 1 - (float) stripeCount);
        int extraWidth = stripeOffset * 2;

        for (int i = 0; i < stripeCount; i++) {
            // Draw stripe polygon
            Path stripePath = new Path();
            // Each stripe is a parallelogram placed i steps right of the fill edge; its top spans
            // 3 dp and its bottom is shifted 2 dp further left, which gives the slant.
            stripePath.moveTo(stripeSpacing * ((float) i) + progressX, 0.0f);
            stripePath.lineTo(stripeSpacing * ((float) i) + progressX - ((float) ((int) DisplayUtils3.dpToPx(2.0f))), (float) height);
            stripePath.lineTo(stripeSpacing * ((float) i) + progressX - ((float) ((int) DisplayUtils3.dpToPx(5.0f))), (float) height);
            stripePath.lineTo(stripeSpacing * ((float) i) + progressX - ((float) ((int) DisplayUtils3.dpToPx(3.0f))), 0.0f);
            stripePath.close();
            canvas.drawPath(stripePath, stripePaint);

            // Draw arc at the end
            if (i == stripeCount - 1) {
                RectF arcRect = new RectF();
                arcRect.set(
                    ((float) (stripeCount - 1)) * stripeSpacing + progressX,
                    0.0f,
                    ((float) (stripeCount - 1)) * stripeSpacing + progressX + extraWidth + ((float) ((int) DisplayUtils3.dpToPx(4.0f))),
                    (float) height
                );
                canvas.drawArc(arcRect, -64.0f, 180.0f, true, stripePaint);
            }
        }

        // Draw actual progress bar on top
        RectF progressRect = new RectF();
        // Drawn after the stripes, so the fill covers the parts of the stripes that reach left of
        // progressX.
        progressRect.set(0.0f, 0.0f, ((float) width) * (levelProgress / maxProgress), ((float) height));
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // 1073741824 is MeasureSpec.EXACTLY; any other height mode forces a height of 8 pixels,
        // while the width always comes from the spec, even when it is 0.
        if (heightMode != 1073741824) {
            measuredHeight = 8;
        }

        this.height = measuredHeight;
        this.width = measuredWidth;
        setMeasuredDimension(measuredWidth, measuredHeight);

        // In right-to-left layouts the view is flipped with scaleX -1, so the fill grows from the
        // right edge while onDraw still draws left to right; this runs on every measure pass.
        if (isRtl) {
            ViewHelper.mirrorView(this);
            setScaleX(-1.0f);
        }
    }
}
