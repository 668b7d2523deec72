/*
 * Draws a rounded body plus a curved pointer path. The pointer is placed horizontally through
 * getPositionX, which subclasses override to move it. The constructor resolves colors from theme
 * attributes and falls back to transparent when resolveAttr returns null. draw rebuilds the
 * pointer, paints the body and pointer with the shadowed paint, then repaints the body with
 * fillPaint.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.tiktok.lite.R;

public class BubbleDrawable2 extends Drawable {

    public final Paint fillPaint, shadowPaint;
    public final Path arrowPath = new Path();

    public final int width, height, rectSize;

    public BubbleDrawable2(int width, int height, Context context) {
        this.width = width;
        this.height = height;

        Integer bubbleColor = ThemeAttrResolver2.resolveAttr(R.attr.yw, context);
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(bubbleColor != null ? bubbleColor : Color.TRANSPARENT);
        this.fillPaint = fillPaint;

        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(bubbleColor != null ? bubbleColor : Color.TRANSPARENT);
        Integer shadowColor = ThemeAttrResolver2.resolveAttr(R.attr.mq, context);
        shadowPaint.setShadowLayer(12f, 0f, 0f, shadowColor != null ? shadowColor : Color.TRANSPARENT);
        this.shadowPaint = shadowPaint;

        // rectSize is half the width, so getPositionX measures pointer offsets from the horizontal
        // center; with width 200, getPositionX(-13.5f) is 100 plus dpToPx(-13.5).
        this.rectSize = width / 2;
    }

    public float getPositionX(float pos) {
        return DpConverter.dpToPx(pos) + getCenterX();
    }

    public int getCenterX() {
        return rectSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // rewind clears the previous call's segments but keeps the path's storage, so the segments
        // don't pile up across draws.
        arrowPath.rewind();
        arrowPath.moveTo(getPositionX(-13.5f), dp(49f));
        arrowPath.cubicTo(
            /* first control point */ getPositionX(-8f),dp(50f),
            /* second control point */ getPositionX(-8f),dp(50f),
            /* end */ getPositionX(-6f), dp(52f)
        );
        arrowPath.lineTo(getPositionX(-2f / 2f), dp(57.3f));
        arrowPath.cubicTo(
            /* first control point */ getPositionX(0f),dp(116f/2f),
            /* second control point */ getPositionX(0f),dp(116f/2f),
            /* end */ getPositionX(1f), dp(57.3f)
        );
        arrowPath.lineTo(getPositionX(6f), dp(52f));
        arrowPath.cubicTo(
            /* first control point */ getPositionX(8f),dp(50f),
            /* second control point */ getPositionX(8f),dp(50f),
            /* end */ getPositionX(13.5f), dp(49f)
        );
        arrowPath.close();
        Float inset = 4f;
        canvas.drawRoundRect(dp(4f),dp(4f),width - DimenUtils3.adjust(DpConverter.dpToPx(inset)),height - DimenUtils3.adjust(DpConverter.dpToPx(Float.valueOf(12f))),dp(8f),dp(8f),shadowPaint);
        canvas.drawPath(arrowPath,shadowPaint);
        // fillPaint has no shadow layer, so repainting the body last covers any shadow that the
        // first body and the pointer cast inward. Its bottom inset of 11.8 dp, rather than 12,
        // lets it reach 0.2 dp lower.
        canvas.drawRoundRect(dp(4f),dp(4f),width - DimenUtils3.adjust(DpConverter.dpToPx(inset)), height - DimenUtils3.adjust(DpConverter.dpToPx(Float.valueOf(11.8f))),dp(8f), dp(8f), fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Skipping an unchanged alpha avoids a needless invalidate.
        if (shadowPaint.getAlpha() != alpha) {
            shadowPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return shadowPaint.getAlpha();
    }

    /**
     * Applies DpConverter.dpToPx and then DimenUtils3.adjust. draw uses it for vertical
     * coordinates, insets and radii, while getPositionX applies dpToPx alone.
     */
    public static float dp(float v) {
        return DimenUtils3.adjust(DpConverter.dpToPx(v));
    }
}
