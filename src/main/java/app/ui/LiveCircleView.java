/*
 * Draws two concentric gradient-stroked circles centered in the view: a fixed one at radius with
 * outerPaint and an animated one at currentRadius with innerPaint. onMeasure derives center,
 * radius and padding, and the fraction and size setters then move currentRadius or thin
 * innerPaint's stroke, each posting a redraw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.app.R$styleable;

public class LiveCircleView extends View {
    public static final int DEFAULT_VALUE = 0;
    public int centerX;
    public int centerY;
    public float currentRadius;
    public Paint innerPaint;
    public float innerStrokeWidth;
    public Paint outerPaint;
    public int padding;
    public float radius;
    public float strokeWidth;

    public LiveCircleView(Context context) {
        this(context, null);
    }

    public LiveCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveCircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R$styleable.LiveCircleView);
        // The dimension is truncated to whole pixels; the default comes from
        // ScreenUtils.dpToPx(1.5f, context).
        this.strokeWidth = (float) ((int) typedArray.getDimension(R$styleable.LiveCircleView_live_strokeWidth, ScreenUtils.dpToPx(1.5f, context)));
        typedArray.recycle();
        this.outerPaint = new Paint();
        // The gradient runs from 0,0 to 100,100 in view coordinates, and MIRROR repeats it back
        // and forth beyond that.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, ColorProtector.parseColor("#FF1764"), ColorProtector.parseColor("#ED3495"), Shader.TileMode.MIRROR);
        this.outerPaint.setShader(linearGradient);
        this.outerPaint.setAntiAlias(true);
        this.outerPaint.setDither(true);
        this.outerPaint.setStyle(Paint.Style.STROKE);
        Paint paint = this.outerPaint;
        // innerStrokeWidth is still 0 during construction, so outerPaint always starts with the
        // dpToPx(1.0f) width.
        float width = this.innerStrokeWidth;
        if (width == 0.0f) {
            width = ScreenUtils.dpToPx(1.0f, context);
        }
        paint.setStrokeWidth(width);
        // The copy shares outerPaint's shader, anti-aliasing, dither and stroke style before
        // getting its own width.
        this.innerPaint = new Paint(this.outerPaint);
        this.innerPaint.setStrokeWidth(this.strokeWidth);
    }

    public final void setGradientColors(int startColor, int endColor) {
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, startColor, endColor, Shader.TileMode.MIRROR);
        this.outerPaint.setShader(linearGradient);
        this.innerPaint.setShader(linearGradient);
    }

    public final void setThreeColorGradient(int startColor, int middleColor, int endColor, int width, int height) {
        // This gradient spans the given width and height with stops at start, middle and end;
        // CLAMP holds the end colors past it.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) width, (float) height, new int[]{startColor, middleColor, endColor}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        this.outerPaint.setShader(linearGradient);
        this.innerPaint.setShader(linearGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, this.radius, this.outerPaint);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, this.currentRadius, this.innerPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
        // Radius uses only the height minus bottom padding: 100 high with 10 bottom padding gives
        // 40. Re-measuring also resets currentRadius, dropping any animated state.
        this.radius = (float) ((getMeasuredHeight() / 2) - getPaddingBottom());
        this.currentRadius = this.radius;
        this.padding = getPaddingBottom();
    }

    public void setFraction(float fraction) {
        // Grows from radius toward radius plus padding: with 40 and 10, fraction 0.5 gives 45 and
        // half of strokeWidth; fraction 1 gives 50 and stroke 0, which Paint draws as a hairline.
        this.currentRadius = this.radius + (((float) this.padding) * fraction);
        this.innerPaint.setStrokeWidth(this.strokeWidth * (1.0f - fraction));
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public void setStrokeWide(float fraction) {
        this.innerPaint.setStrokeWidth(this.strokeWidth * (1.0f - fraction));
        postInvalidate();
    }

    public void setSizeScale(float fraction) {
        this.currentRadius = this.radius * fraction;
        postInvalidate();
    }

    public void setSize(float size) {
        this.currentRadius = size;
        postInvalidate();
    }

    /**
     * Sets outerPaint's stroke width, so it changes the circle drawn at radius.
     */
    public void setInnerStrokeWidth(int strokeWidth) {
        this.innerStrokeWidth = (float) strokeWidth;
        this.outerPaint.setStrokeWidth(this.innerStrokeWidth);
        postInvalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = (float) strokeWidth;
        this.innerPaint.setStrokeWidth(this.strokeWidth);
        postInvalidate();
    }
}
