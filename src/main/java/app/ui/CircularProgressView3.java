/*
 * Draws a circular progress ring, optionally over a soft radial shadow: a full circle in the under
 * color, then an arc in the above color that starts at the top and sweeps progress percent of 360
 * degrees. Colors come from styled attributes at construction, and setters or theme attributes can
 * replace them; each setter triggers a redraw. onSizeChanged picks the stroke width and rebuilds
 * both cached shadow gradients. onDraw reads one of these gradients by shadowKey and creates both
 * itself if that entry is missing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CircularProgressView3 extends View {
    public static final int DEFAULT_FLAG = 0;
    
    public final Paint arcPaint;
    public final Paint shadowPaint;
    /**
     * Width of the shadow band beyond the ring's radius: 16dp rounded to whole pixels.
     */
    public final int shadowRadius;
    /**
     * Holds at most two gradients, keyed true and false by createShader's flag, so switching
     * shadowKey needs no rebuild.
     */
    public final Map<Boolean, RadialGradient> shaderCache;
    /**
     * Percentage kept in [0, 100] by setProgressAnimated; onDraw maps it to degrees.
     */
    public float progress;
    public int underColor;
    public int aboveColor;
    /**
     * onDraw paints the shadow circle only while this is true.
     */
    public boolean hasShadow;
    /**
     * Selects which cached gradient onDraw uses.
     */
    public boolean shadowKey;

    public CircularProgressView3(Context context, AttributeSet attrs) {
        // Passing 4 keeps attrs and applies the default style attribute.
        this(context, attrs, 4);
    }

    // Bit 2 drops the attribute set, bit 4 applies the default style attribute.
    public CircularProgressView3(Context context, AttributeSet attrs, int defStyle) {
        this(context, 
             (defStyle & 2) != DEFAULT_FLAG ? null : attrs, 
             (defStyle & 4) != DEFAULT_FLAG ? R.attr.wz : DEFAULT_FLAG,
             DEFAULT_FLAG);
    }

    /**
     * defStyleRes is always 0 when reached through the public constructors.
     */
    private CircularProgressView3(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setDither(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        
        this.shadowPaint = new Paint();
        this.shadowRadius = DimensionUtils2.roundToInt(DpConverter2.dp(16));
        this.shaderCache = new LinkedHashMap<>();

        // A missing attribute falls back to 0, which is fully transparent, so an unstyled ring
        // draws nothing until a color is set.
        TypedArray ta = context.obtainStyledAttributes(
            attrs, 
            R$styleable.TuxCircularProgress, 
            defStyleAttr, 
            defStyleRes
        );
        
        int customUnderColor = ta.getColor(
            R$styleable.TuxCircularProgress_tux_circularProgress_underColor, 
            DEFAULT_FLAG
        );
        
        int customAboveColor = ta.getColor(
            R$styleable.TuxCircularProgress_tux_circularProgress_aboveColor, 
            DEFAULT_FLAG
        );
        
        // Both colors are read before recycling; the TypedArray must not be touched after this
        // call.
        ta.recycle();

        this.underColor = customUnderColor;
        this.aboveColor = customAboveColor;
    }

    public final void setProgressAnimated(float progress, boolean animated) {
        // Out-of-range input is clamped, so -5 becomes 0 and 150 becomes 100.
        this.progress = progress < 0.0f ? 0.0f : progress > 100.0f ? 100.0f : progress;
        
        // invalidate must run on the UI thread, while postInvalidate may be called from any
        // thread.
        if (animated) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Centers the gradient at (r, r), where r is half the smaller side, with radius r +
     * shadowRadius. Stops sit at the inner band edge, the ring edge and the outer edge. Example
     * with r 150 and shadowRadius 48: stops at 102/198 ≈ 0.515, 150/198 ≈ 0.758 and 1. The color
     * peaks at the ring edge and fades to transparent outward. When the flag is true, the first
     * color is the shadow itself, and CLAMP extends it, so the whole inside is shaded. When false,
     * the inside is transparent. If r ≤ shadowRadius (say r 30), the first stop moves to 0 and its
     * alpha is scaled by 30/48.
     */
    public final void createShader(int width, int height, boolean hasTransparentCenter) {
        float center = (float)(width < height ? width : height) / 2.0f;
        // A true flag gets the more opaque of the two blacks, with alpha 0x26 rather than 0x1C.
        int shadowColor = hasTransparentCenter ? 
            ColorProtector.parseColor("#26000000") :
            ColorProtector.parseColor("#1C000000");

        shaderCache.put(
            hasTransparentCenter,
            new RadialGradient(
                center, center, center + (float)shadowRadius,
                new int[]{
                    hasTransparentCenter ? shadowColor :
                    center > (float)shadowRadius ? 0 :
                    Color.argb(
                        (int)(((float)Color.alpha(shadowColor) * 
                              (center / (float)shadowRadius))),
                        Color.red(shadowColor),
                        Color.green(shadowColor),
                        Color.blue(shadowColor)
                    ),
                    shadowColor,
                    0
                },
                new float[]{
                    center > (float)shadowRadius ? 
                        (center - (float)shadowRadius) / ((float)shadowRadius + center) : 0.0f,
                    center / ((float)shadowRadius + center),
                    1.0f
                },
                Shader.TileMode.CLAMP
            )
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Fits a square of the smaller side centered in the view, then insets it by half the
        // stroke so the stroke stays inside. Example for 200x120 with stroke 6: x 43, y 3, right
        // 157, bottom 117.
        float width = (float)(this.getWidth() < this.getHeight() ? this.getWidth() : this.getHeight());
        float x = (float)((this.getWidth() - width) / 2.0f) + this.arcPaint.getStrokeWidth() / 2.0f;
        float y = (float)((this.getHeight() - width) / 2.0f) + this.arcPaint.getStrokeWidth() / 2.0f;
        float right = x + width - this.arcPaint.getStrokeWidth();
        float bottom = y + width - this.arcPaint.getStrokeWidth();
        // Example: progress 25 gives a 90 degree sweep.
        float angle = this.progress / 100.0f * 360.0f;

        if (hasShadow) {
            // Covers a draw that happens before any size change has filled the cache; both entries
            // are built together.
            if (shaderCache.get(shadowKey) == null) {
                createShader(getWidth(), getHeight(), true);
                createShader(getWidth(), getHeight(), false);
            }
            shadowPaint.setShader(shaderCache.get(shadowKey));
            // Radius is half the view width plus shadowRadius, matching the gradient's outer
            // extent.
            canvas.drawCircle(
                (float)(getWidth() + x) / 2.0f,
                (float)(getHeight() + y) / 2.0f,
                (float)getWidth() / 2.0f + (float)shadowRadius,
                shadowPaint
            );
        }

        // The under color is drawn as a full track first, so the above arc paints over it
        // clockwise from the top (-90 degrees).
        arcPaint.setColor(underColor);
        canvas.drawArc(x, y, right, bottom, -90.0f, 360.0f, false, arcPaint);
        arcPaint.setColor(aboveColor);
        canvas.drawArc(x, y, right, bottom, -90.0f, angle, false, arcPaint);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        
        // Stroke is 3dp only when both sides exceed 36dp; otherwise it is 2dp.
        int minSize = DimensionUtils2.roundToInt(DpConverter2.dp(36));
        float strokeWidth = width > minSize && height > minSize ? 
            DpConverter2.dp(Integer.valueOf(3)) :
            DpConverter2.dp(Integer.valueOf(2));
        
        arcPaint.setStrokeWidth(strokeWidth);
        // Rebuilds both variants because their geometry depends on the new size.
        createShader(width, height, true);
        createShader(width, height, false);
        invalidate();
    }

    public final void setProgress(float progress) {
        setProgressAnimated(progress, false);
    }

    public final void setUnderColor(int color) {
        this.underColor = color;
        invalidate();
    }

    public final void setUnderColorAttr(int colorAttr) {
        // A null result leaves the color unchanged and skips the redraw.
        Integer resolvedColor = ThemeAttrResolver2.resolveColorOrNull(colorAttr, getContext());
        if (resolvedColor != null) {
            this.underColor = resolvedColor;
            invalidate();
        }
    }

    public final void setAboveColor(int color) {
        this.aboveColor = color;
        invalidate();
    }

    public final void setAboveColorAttr(int colorAttr) {
        Integer resolvedColor = ThemeAttrResolver2.resolveColorOrNull(colorAttr, getContext());
        if (resolvedColor != null) {
            this.aboveColor = resolvedColor;
            invalidate();
        }
    }
}
