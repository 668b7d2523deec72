/*
 * Draws a horizontal pill-shaped progress bar: a rounded track in a theme color, then a fill whose
 * width is progress times the view width, painted with a two-color gradient. The canvas is clipped
 * to the rounded track first, so the square-ended fill takes on the track's rounded ends. In
 * right-to-left layouts both the fill and its gradient start from the right edge. setProgressAlpha
 * scales the alpha of both gradient colors and requests a redraw. The track color attribute is
 * chosen by a feature check at construction.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GradientProgressBar extends View {
    public final Paint trackPaint;
    public final int gradientStartColor;
    public final int gradientEndColor;
    public final Paint progressPaint = new Paint();
    public float progressAlpha = 1.0f;
    public final RectF trackBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * This is a fraction of the width: 0.25 on a 200 px bar fills 50 px, and the default 0 draws
     * no fill.
     */
    public float progress;
    public final Path clipPath = new Path();
    public final RectF progressBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    public GradientProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Context themeContext = getContext();
        // The feature check runs once here, so a later change to its result does not affect an
        // existing view.
        int trackColor = ThemeAttributeResolver.resolveColor(AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled() ? R.attr.eqc : R.attr.c6v, themeContext);
        this.gradientStartColor = ThemeAttributeResolver.resolveColor(R.attr.emd, getContext());
        this.gradientEndColor = ThemeAttributeResolver.resolveColor(R.attr.emc, getContext());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        this.trackPaint = paint;
        this.progressPaint.setAntiAlias(true);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height becomes the corner radius, which gives fully round ends; e.g. a 12 px
        // tall bar gets a 6 px radius.
        int height = getHeight() / 2;
        this.trackBounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.trackBounds, (float) height, (float) height, Path.Direction.CW);
        // Clipping before the fill is drawn cuts the rectangular progress area to the track's
        // rounded ends.
        canvas.clipPath(this.clipPath);
        canvas.drawRoundRect(this.trackBounds, (float) height, (float) height, this.trackPaint);
        // In right-to-left layouts the bar fills from the right edge.
        if (UiUtils.isRtl()) {
            // The fill is anchored to the right edge; e.g. width 200 and progress 0.25 give left
            // 150 and right 200.
            this.progressBounds.set(((float) getWidth()) - (((float) getWidth()) * this.progress), 0.0f, (float) getWidth(), (float) getHeight());
        } else {
            this.progressBounds.set(0.0f, 0.0f, ((float) getWidth()) * this.progress, (float) getHeight());
        }
        // The alpha fraction is scaled to 0..255 and truncated, e.g. 0.5 gives 127, and the same
        // value is applied to both gradient colors.
        int startColor = ColorUtils.withAlpha(this.gradientStartColor, (int) (this.progressAlpha * ((float) 255)));
        int endColor = ColorUtils.withAlpha(this.gradientEndColor, (int) (this.progressAlpha * ((float) 255)));
        // In right-to-left layouts the gradient runs from the fill's right edge to its left, so
        // the start color always sits at the edge the bar grows from.
        LinearGradient linearGradient = UiUtils.isRtl() ? new LinearGradient(this.progressBounds.right, this.progressBounds.top, this.progressBounds.left, this.progressBounds.bottom, startColor, endColor, Shader.TileMode.CLAMP) : new LinearGradient(this.progressBounds.left, this.progressBounds.top, this.progressBounds.right, this.progressBounds.bottom, startColor, endColor, Shader.TileMode.CLAMP);
        // The shader is rebuilt on each draw because both the bounds and the alpha can change
        // between draws.
        this.progressPaint.setShader(linearGradient);
        canvas.drawRect(this.progressBounds, this.progressPaint);
    }

    public final void setProgressAlpha(float alpha) {
        Logger.info("CDCoinProgressBar", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setProgressAlpha, progressAlpha: ").append(alpha)));
        // The value is stored without a range check; 1.0 gives full opacity.
        this.progressAlpha = alpha;
        invalidate();
    }
}
