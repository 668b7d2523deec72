/*
 * Fills the largest circle that fits the bounds with a linear gradient. Its colors, stops and
 * direction are read once, in the constructor, from IMMessageBubbleAGSLSetting. onBoundsChange()
 * rebuilds the shader for each non-empty bounds. draw() mirrors the circle for right-to-left
 * layouts when the gradient is diagonal.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.aweme.im.common.experiment.IMMessageBubbleAGSLSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形渐变 Drawable
 * 用于绘制圆形渐变背景
 */
public final class GradientCircleDrawable2 extends Drawable {
    public final Paint paint;
    public final int[] colors;
    public final float[] stops;
    public final boolean diagonal;

    public GradientCircleDrawable2() {
        Paint result = new Paint(1);
        IMMessageBubbleAGSLSetting setting = IMMessageBubbleAGSLSetting.getSetting();
        List<String> colorStrings = setting.colors;
        List<String> list = colorStrings;
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (String it : list) {
            arrayList.add(Integer.valueOf(ColorProtector.parseColor(it)));
        }
        int[] colorArray = ListUtils.toIntArray(arrayList);
        // The stops come from a separate list than the colors. LinearGradient requires the two to
        // be the same length.
        List<Float> ratios = IMMessageBubbleAGSLSetting.getSetting().sendBtnRatio;
        float[] stopArray = ListUtils.toFloatArray(ratios);
        boolean isDiagonal = IMMessageBubbleAGSLSetting.getSetting().isDiagonal;
        this.paint = result;
        this.colors = colorArray;
        this.stops = stopArray;
        this.diagonal = isDiagonal;
    }

    @Override
    public void draw(Canvas canvas) {
        float min;
        float cx;
        float cy;
        // Example: 100 by 60 bounds give a radius of 30, centered in the bounds.
        min = Math.min(getBounds().width(), getBounds().height()) / 2.0f;
        cx = getBounds().exactCenterX();
        cy = getBounds().exactCenterY();
        int saveCount = canvas.save();
        // Direction 1 is the platform's right-to-left value. The flip about the center reverses
        // the diagonal, while a vertical gradient looks the same mirrored.
        if (this.diagonal && getLayoutDirection() == 1) {
            canvas.scale(-1.0f, 1.0f, cx, cy);
        }
        canvas.drawCircle(cx, cy, min, this.paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Empty bounds keep the previous shader. Before the first non-empty bounds, the paint has
        // no shader.
        if (bounds.isEmpty()) {
            return;
        }
        // When diagonal, the gradient runs from the top-left to the bottom-right corner, so bounds
        // 0,0,40,40 give (0,0) to (40,40). Otherwise x stays 0 and the gradient runs top to
        // bottom.
        this.paint.setShader(new LinearGradient(this.diagonal ? bounds.left : 0.0f, bounds.top, this.diagonal ? bounds.right : 0.0f, bounds.bottom, this.colors, this.stops, Shader.TileMode.CLAMP));
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    @StrategyMarker
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
