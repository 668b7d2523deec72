/*
 * Draws a fixed vector path, defined in a 17-by-46 unit box, stretched to fill the host's content
 * area. The path is first stroked in white and then filled over with a two-color linear gradient
 * and a drop shadow, and it can be mirrored horizontally. draw subtracts the padding of the
 * callback View, when the callback is a View, from the bounds. It then scales the canvas on each
 * axis from icon units to pixels and refreshes the shader through updateShader; onBoundsChange
 * refreshes it too. Because the path, stroke width and gradient are all in icon units, they
 * stretch together with the canvas transform.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class PathIconDrawable4 extends Drawable {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    public final float iconWidth;
    public final float iconHeight;
    public float scale;

    /**
     * Fill gradient colors; a change takes effect at the next updateShader, which every draw
     * calls.
     */
    public int startColor = ColorProtector.parseColor("#47EDF3");

    public int endColor = ColorProtector.parseColor("#00C8FF");

    /**
     * When true, the icon is drawn flipped left-to-right inside the same rect.
     */
    public boolean mirrored;

    public final int strokeColor = 0xFFFFFFFF;

    {
        iconWidth = 17;
        iconHeight = 46;
        // Coordinates are in the 17×46 icon space set just above; draw maps them to pixels.
        path = SvgPathParser.parsePath("M0.8948 6.1357C0.578 5.1978 0.8503 4.3709 1.7863 3.9993L9.2295 1.3473C9.96 1.0574 10.8645 1.1648 11.1519 1.8913C11.4394 2.6178 11.0802 3.4419 10.3497 3.7319L5.9929 5.1586C19.2015 12.6983 18.5167 34.8694 8.5789 42.8815C16.3944 32.2676 14.9822 12.7831 4.4419 7.6331C4.5026 7.7966 4.5758 7.9833 4.6619 8.201L5.6796 12.1142C5.967 12.8407 5.6078 13.6648 4.8774 13.9548C4.1469 14.2448 3.445 13.9299 3.1576 13.2034L0.9281 6.2261L0.8948 6.1357Z");

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke width is in icon units, so it scales with the canvas and thickens unevenly when
        // the two axis factors differ.
        strokePaint.setStrokeWidth(3);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        scale = 1.0f;

        // The shadow, blur 9.1332 with a downward offset of 4.5666, is on the fill paint only, so
        // it follows the filled shape and not the white outline.
        fillPaint.setShadowLayer(9.1332f, 0, 4.5666f, Color.argb(25, 0, 0, 0));
    }

    public final void updateShader(float width, float height) {
        // A zero width or height returns early and leaves the previous shader and scale in place.
        if(width == 0 || height == 0)
        return;
        // Gradient endpoints are given in icon units; the canvas scale in draw maps them to the
        // bounds. Example: bounds 34x92 give a factor of 2 on both axes, so the line runs from
        // (2.97,3.51) to (27.90,89.71) on screen.
        scale = (getBounds().width() / iconWidth);
        float y = (getBounds().height() / iconHeight);
        Shader shader = new LinearGradient(1.4851f, 1.7540f, 13.9497f, 44.8545f, startColor, endColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        // Only a View callback supplies padding; any other host draws into the full bounds.
        View view = callback instanceof View ? (View)callback : null;

        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;

        if (view != null) {
            paddingLeft = view.getPaddingLeft();
            paddingTop = view.getPaddingTop();
            paddingRight = view.getPaddingRight();
            paddingBottom = view.getPaddingBottom();

        }
        Rect rect = new Rect(
            getBounds().left + paddingLeft,
            getBounds().top + paddingTop,
            getBounds().right - paddingRight,
            getBounds().bottom - paddingBottom
        );

        float totalWidth = rect.width();
        float totalHeight = rect.height();

        if(totalWidth <= 0 || totalHeight <= 0)
            return;

        // Each axis scales on its own, so the aspect ratio is not kept. Bounds 0,0,59,54 with 4 px
        // padding on every side give 51×46, so scaleX is 3 and scaleY is 1.
        float scaleX = totalWidth / iconWidth;
        float scaleY = totalHeight / iconHeight;

        updateShader(totalWidth,totalHeight);

        canvas.save();
        canvas.translate(rect.left, rect.top);

        if (mirrored) {
            canvas.save();
            // Translating by the width and then scaling x by -1 maps each x to width - x, which
            // keeps the flipped icon in the same rect.
            canvas.translate(totalWidth, 0);
            canvas.scale(-1, 1);
        }

        strokePaint.setColor(strokeColor);

        canvas.save();
        canvas.scale(scaleX, scaleY);
        // The stroke is painted first and the fill over it, so only the outer half of the stroke
        // shows as a white outline.
        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);
        canvas.restore();

        // The saves and restores must stay paired: there are three when mirrored and two
        // otherwise, with this restore matching the mirror save.
        if (mirrored) {
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Rebuilds the shader whenever the bounds change, as well as on each draw.
        updateShader(bounds.width(),bounds.height());
    }


    @Override
    public final int getIntrinsicWidth() {
        // The natural size is the 17×46 icon box converted through DimensionUtils2.toPx.
        return DimensionUtils2.toPx(iconWidth);
    }

    @Override
    public final int getIntrinsicHeight() {
        return DimensionUtils2.toPx(iconHeight);
    }
}
