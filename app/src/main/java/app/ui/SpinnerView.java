/*
 * Draws a decorative spinner: a blurred coloured glow clipped to a circle, a dashed ring stroked
 * twice (solid colour, then a sweep gradient), and a plus-shaped handle with a diagonal gradient.
 * Sizes are fixed dp values converted once in the constructor. onDraw rebuilds every shader and
 * path on each pass from the current centre and from colours resolved through theme attributes, so
 * a theme change shows up at the next draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpinnerView extends View {
    public final Paint strokePaint1;
    public final Paint strokePaint2;
    public final Paint fillPaint;
    public final Paint glowPaint;

    public final float outerRadius;
    public final float handleWidth;
    public final float innerWidth;
    public final float innerHeight;
    public final float cornerRadius;

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // BlurMaskFilter, which glowPaint uses, takes effect only in software rendering, so the
        // whole view is drawn in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // outerRadius is used as the ring's diameter: the ring rectangle is outerRadius wide, so
        // the drawn radius is half of it. At density 2, 37 dp gives 74 px.
        outerRadius = dpToPx(37f);
        handleWidth = dpToPx(16f);
        innerWidth = dpToPx(27f);
        innerHeight = dpToPx(11f);
        cornerRadius = dpToPx(2f);

        strokePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint1.setStyle(Paint.Style.STROKE);
        strokePaint1.setStrokeWidth(dpToPx(2.5f));
        strokePaint1.setStrokeCap(Paint.Cap.ROUND);

        strokePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint2.setStyle(Paint.Style.STROKE);
        strokePaint2.setStrokeWidth(dpToPx(2.5f));
        strokePaint2.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setAlpha((int) (0.3 * 255));
        glowPaint.setMaskFilter(new BlurMaskFilter(DpConverter2.dpToPx(13.5), BlurMaskFilter.Blur.NORMAL));
    }

    public final int resolveColor(int attrResId) {
        Integer color = ThemeAttrResolver2.resolveNullableColor(attrResId, getContext());
        // When an attribute is not a colour, TRANSPARENT is returned, so the matching gradient
        // stop or paint becomes invisible rather than failing.
        return color != null ? color : Color.TRANSPARENT;
    }

    /**
     * Multiplies by display density, for example 2.5 dp at density 3 gives 7.5 px.
     */
    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return dp * metrics.density;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        // The horizontal gradient spans exactly the glow oval's width, so the two colours sit at
        // its left and right ends.
        LinearGradient glowGradient = new LinearGradient(
                cx - innerWidth / 2, cy,
                cx + innerWidth / 2, cy,
                resolveColor(R.attr.cd),
                resolveColor(R.attr.ce),
                Shader.TileMode.CLAMP
        );
        glowPaint.setShader(glowGradient);

        // The glow oval is innerWidth by innerHeight, shifted 4 dp below the centre.
        RectF glowRect = new RectF(
                cx - innerWidth / 2,
                cy - innerHeight / 2 + dpToPx(4f),
                cx + innerWidth / 2,
                cy + innerHeight / 2 + dpToPx(4f)
        );

        RectF rTracks = new RectF(
                cx - outerRadius / 2,
                cy - outerRadius / 2,
                cx + outerRadius / 2,
                cy + outerRadius / 2
        );
        // Clipping to the ring's disc trims the blurred glow so it does not spread outside the
        // ring. Save and restore keep the clip from affecting the later drawing.
        Path clipPath = new Path();
        clipPath.addOval(rTracks, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawOval(glowRect, glowPaint);
        canvas.restore();

        // The first and last colours come from the same attribute, so the sweep has no visible
        // seam where it wraps around at stop 1.
        SweepGradient sweepGradient = new SweepGradient(
                cx, cy,
                new int[]{
                        resolveColor(R.attr.cg),
                        resolveColor(R.attr.cq),
                        resolveColor(R.attr.cr),
                        resolveColor(R.attr.cj),
                        resolveColor(R.attr.cg)
                },
                new float[]{0f, 0.19230556f, 0.5036945f, 0.80777776f, 1f}
        );
        strokePaint1.setShader(sweepGradient);

        canvas.save();
        // The rotation moves both the start of the dash pattern and the sweep gradient's start
        // angle. It is undone by the restore after the ring, so the handle is drawn unrotated.
        canvas.rotate(110.58f, cx, cy);

        float dashLen = dpToPx(2f);
        float gapLen = dpToPx(7.68f);
        // Both ring paints share the dash pattern of 2 dp on and 7.68 dp off, so the gradient
        // dashes land exactly on the solid ones. With round caps each short dash looks like a dot.
        strokePaint1.setPathEffect(new DashPathEffect(new float[]{dashLen, gapLen}, 0));
        strokePaint2.setPathEffect(new DashPathEffect(new float[]{dashLen, gapLen}, 0));
        Integer ringColor = ThemeAttrResolver2.resolveNullableColor(R.attr.yt, getContext());
        strokePaint2.setColor(ringColor != null ? ringColor : -1);

        RectF ringRect = new RectF(
                cx - outerRadius / 2,
                cy - outerRadius / 2,
                cx + outerRadius / 2,
                cy + outerRadius / 2
        );
        // The solid-colour ring goes down first and the gradient ring on top, so the solid colour
        // shows through wherever gradient colours are translucent.
        canvas.drawOval(ringRect, strokePaint2);
        canvas.drawOval(ringRect, strokePaint1);
        canvas.restore();

        // The diagonal gradient spans ±0.35 × handleWidth around the centre, from top-right to
        // bottom-left: 5.6 dp each way for a 16 dp handle. CLAMP extends the end colours to the
        // bar tips.
        float travelDistance = handleWidth * 0.35f;
        LinearGradient diagonalGradient = new LinearGradient(
                cx + travelDistance, cy - travelDistance,
                cx - travelDistance, cy + travelDistance,
                new int[]{
                        resolveColor(R.attr.cb),
                        resolveColor(R.attr.cd),
                        resolveColor(R.attr.cm),
                        resolveColor(R.attr.ce)
                },
                null,
                Shader.TileMode.CLAMP
        );
        fillPaint.setShader(diagonalGradient);

        float rectHeight = dpToPx(3f);
        // Two rounded bars, each handleWidth long and 3 dp thick, crossed at the centre, form the
        // plus-shaped handle.
        Path handlePath = new Path();
        RectF horizontalBar = new RectF(
                cx - handleWidth / 2,
                cy - rectHeight / 2,
                cx + handleWidth / 2,
                cy + rectHeight / 2
        );
        handlePath.addRoundRect(horizontalBar, new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        }, Path.Direction.CW);
        RectF verticalBar = new RectF(
                cx - rectHeight / 2,
                cy - handleWidth / 2,
                cx + rectHeight / 2,
                cy + handleWidth / 2
        );
        handlePath.addRoundRect(verticalBar, new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        }, Path.Direction.CW);

        // Both bars live in one path and are filled in a single call, so the gradient runs
        // continuously across the crossing.
        canvas.drawPath(handlePath, fillPaint);
    }

}
