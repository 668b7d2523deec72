package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * A custom view that draws a horizontal gradient for color stops with an additional vertical
 * alpha fade. The gradient transitions between 4 theme-defined colors at 4 fixed
 * horizontal stops. The vertical fade makes the pixels fully transparent near the bottom.
 */
public final class GradientMaskView extends View {
    /**
     * Four colors matched one-to-one with gradientPositions; LinearGradient needs both arrays to
     * be the same length.
     */
    public final int[] gradientColors;
    public final float[] gradientPositions;
    public final Paint gradientPaint;
    public final RectF bounds;
    public Canvas maskCanvas;
    public Bitmap maskBitmap;

    /**
     * Constructor.
     *
     * @param context The context.
     * @param attrs The attribute set.
     */
    public GradientMaskView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Fallback for an unresolved attribute. Color int 0 is fully transparent black, so that
        // stop draws nothing.
        int defaultColor = 0;

        // Define gradient stops
        gradientPositions = new float[]{0f, 0.6f, 0.7f, 1f};

        // Resolve theme colors
        Integer resolvedColor;
        gradientColors = new int[4];

        resolvedColor = ThemeAttrResolver2.resolveInt(R.attr.a31, context);
        gradientColors[0] = (resolvedColor != null) ? resolvedColor : defaultColor;

        resolvedColor = ThemeAttrResolver2.resolveInt(R.attr.a32, context);
        gradientColors[1] = (resolvedColor != null) ? resolvedColor : defaultColor;

        resolvedColor = ThemeAttrResolver2.resolveInt(R.attr.a33, context);
        gradientColors[2] = (resolvedColor != null) ? resolvedColor : defaultColor;

        resolvedColor = ThemeAttrResolver2.resolveInt(R.attr.a34, context);
        gradientColors[3] = (resolvedColor != null) ? resolvedColor : defaultColor;

        // Initialize the paint and rectangle
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
    }

    /**
     * Draw order matters here. The gradient must be in the layer before the DST_IN mask, because
     * the mask only scales alpha that is already there.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are refreshed from the current size on every frame rather than cached.
        bounds.set(0, 0, getWidth(), getHeight());

        // 1) Off-screen layer for compositing
        int layerId = canvas.saveLayer(bounds, null);

        // 2) First draw the gradient color stops
        canvas.drawRect(bounds, gradientPaint);

        // 3) Apply vertical alpha fade (DST_IN: keep opaque at top, fade out toward bottom)
        if (maskBitmap != null) {
            // destIn mask: use dest alpha * mask alpha
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The layer keeps DST_IN from touching pixels drawn beneath this view, so only the
            // gradient gets the fade.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Mask alpha multiplies gradient alpha. At mid-height of a 200 px view the mask is
            // about half opaque, so the gradient shows at roughly half strength.
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            maskPaint.setXfermode(null);
        }

        // 4) Restore layer
        canvas.restoreToCount(layerId);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 1) Create the horizontal gradient (color stops)
        final LinearGradient gradient =
                new LinearGradient(
                        0,
                        0,
                        getWidth(),
                        0,
                        gradientColors,
                        gradientPositions,
                        Shader.TileMode.CLAMP);

        // Stops scale with width. At 1000 px, color 1 sits at x=600 and color 2 at x=700, so the
        // blend between them spans only 100 px.
        gradientPaint.setShader(gradient);

        // 2) Build the vertical alpha mask bitmap once on size change
        if (maskBitmap != null) {
            // The previous mask is recycled before being replaced, because its size no longer
            // matches the view.
            maskBitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(maskBitmap);
        }
        // The mask always matches the view size, so drawing it at 0,0 in onDraw covers the whole
        // view.
        maskBitmap = (getWidth() > 0 && getHeight() > 0)
                ? Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888)
                : null;
        maskCanvas = (maskBitmap != null) ? new Canvas(maskBitmap) : null;
        final Paint alphaFadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Vertical alpha fade: fully opaque at top, fully transparent at bottom
        final LinearGradient verticalAlpha =
                new LinearGradient(
                        0,
                        0,
                        0,
                        getHeight(),
                        new int[]{0xFFFFFFFF, 0x00000000},
                        new float[]{0f, 1f},
                        Shader.TileMode.CLAMP);
        alphaFadePaint.setShader(verticalAlpha);
        // Clear and draw the vertical alpha mask
        if (maskCanvas != null) {
            // drawRect blends over existing pixels, so the bitmap must start transparent for the
            // bottom rows to end at alpha 0.
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (maskCanvas != null) {
            maskCanvas.drawRect(0, 0, getWidth(), getHeight(), alphaFadePaint);
        }
    }
}
