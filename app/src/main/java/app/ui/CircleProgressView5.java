/*
 * Draws a circular progress arc whose sweep is progress over maxProgress of a full turn, starting
 * at the top of the circle when startAngle is 0. The constructor reads circle radius, border
 * radius and initial progress from XML attributes and then builds the paints. onMeasure records
 * the spec sizes in width and height, and onDraw uses them to place the arc either as a circle of
 * circleRadius around the center or as a rectangle inset by strokeInset. The setters only store
 * values or adjust paints, and setProgress is the one that requests a redraw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;

/**
 * 圆形进度条视图
 */
public class CircleProgressView5 extends View {
    /**
     * Stroke paint set by setBgCircleColor and setBgCircleWidth; progressPaint starts as a copy of
     * it.
     */
    public Paint bgPaint;
    public Paint progressPaint;
    // 进度起始角度
    public int startAngle;

    /**
     * Arc radius in pixels; any value above 0 centers the arc on the view and takes precedence
     * over strokeInset.
     */
    public float circleRadius;
    /**
     * Half the width given to setBgCircleWidth, so a stroke centered on the arc edge stays inside
     * the view; read by onDraw only when circleRadius is 0 or less.
     */
    public int strokeInset;
    // 是否使用中心点作为绘制顶点
    public boolean useCenter;
    // 边框画笔
    public Paint borderPaint;
    public float borderRadius;
    // 进度最大值
    public int maxProgress = 100;
    // 当前进度
    public int progress;

    /**
     * Allocated once and reset on every onDraw call instead of being created per frame.
     */
    public final RectF arcRect;

    /**
     * Sizes taken from the last onMeasure specs, used by onDraw to place the arc.
     */
    public int width;
    public int height;

    /**
     * Without attrs, circleRadius, borderRadius and progress stay 0; the TypedArray is recycled
     * once all three values are read.
     */
    public CircleProgressView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            circleRadius = typedArray.getDimension(R.styleable.CircleProgressView_ts_loading_circle_radius, 0.0f);
            borderRadius = typedArray.getDimension(R.styleable.CircleProgressView_ts_loading_border_radius, 0.0f);
            progress = typedArray.getInteger(R.styleable.CircleProgressView_progress, 0);
            typedArray.recycle();
        }
        initPaints();
        this.arcRect = new RectF(0, 0, 0, 0);
    }

    /**
     * The progress paint is copied after anti-aliasing and stroke style are set on the background
     * paint, so it inherits both and then adds a round cap; because it is a copy, later changes to
     * either paint do not reach the other.
     */
    public void initPaints() {
        setBgPaint(new Paint());
        getBgPaint().setAntiAlias(true);
        getBgPaint().setStyle(Paint.Style.STROKE);
        setProgressPaint(new Paint(getBgPaint()));
        getProgressPaint().setStrokeCap(Paint.Cap.ROUND);
        setBorderPaint(new Paint());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 200, height 100 and circleRadius 40 give the rect (60, 10, 140, 90);
        // width / 2 is integer division, so a width of 201 still centers at 100.
        if (circleRadius > 0) {
            arcRect.set(width / 2 - circleRadius, height / 2 - circleRadius,
                    width / 2 + circleRadius, height / 2 + circleRadius);
        } else {
            // Example: a 20px background stroke gives strokeInset 10, so a 200x200 view draws on
            // (10, 10, 190, 190).
            arcRect.set(strokeInset, strokeInset, width - strokeInset, height - strokeInset);
        }
        // Subtracting 90 puts angle 0 at the top, since Canvas angles start at three o'clock and
        // run clockwise; progress 25 of 100 sweeps 90 degrees. With useCenter the arc is closed
        // through the center as a wedge.
        canvas.drawArc(arcRect, startAngle - 90, progress * 1.0f / maxProgress * 360,
                useCenter, getProgressPaint());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes themselves; super.onMeasure has already set the measured
        // dimension.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    public final void setBgCircleColor(int color) {
        getBgPaint().setColor(color);
    }

    public final void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public final void setBgCircleWidth(int width) {
        // Example: width 12 gives strokeInset 6, and 13 also gives 6 through integer division.
        this.strokeInset = width / 2;
        getBgPaint().setStrokeWidth(width);
    }

    public final void setCircleWidth(int width) {
        getProgressPaint().setStrokeWidth(width);
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        // Unlike the other setters, this calls invalidate so the new sweep is drawn right away.
        invalidate();
    }

    public final void setProgressColor(int progressColor) {
        getProgressPaint().setColor(progressColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        // Changes the border paint, not either arc paint.
        getBorderPaint().setStrokeWidth(strokeWidth);
    }

    public final void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }

    public final void setUseCenter(boolean useCenter) {
        this.useCenter = useCenter;
    }

    public final float getCircleRadius() {
        return this.circleRadius;
    }

    public final boolean getUseCenter() {
        return this.useCenter;
    }

    public final Paint getBgPaint() {
        Paint paint = bgPaint;
        if (paint == null) {
            return null;
        }
        return paint;
    }

    public final void setBgPaint(Paint aPaint) {
        this.bgPaint = aPaint;
    }

    public final Paint getProgressPaint() {
        Paint paint = progressPaint;
        if (paint == null) {
            return null;
        }
        return paint;
    }

    public final void setProgressPaint(Paint aPaint) {
        this.progressPaint = aPaint;
    }

    public final Paint getBorderPaint() {
        Paint paint = borderPaint;
        if (paint == null) {
            return null;
        }
        return paint;
    }

    public final void setBorderPaint(Paint aPaint) {
        this.borderPaint = aPaint;
    }

    public final float getBorderRadius() {
        return this.borderRadius;
    }

    public final void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
    }

    public final int getHeight$liveui_release() {
        return height;
    }

    public final void setHeight$liveui_release(int height) {
        this.height = height;
    }

    public final int getWidth$liveui_release() {
        return width;
    }

    public final void setWidth$liveui_release(int width) {
        this.width = width;
    }
}
