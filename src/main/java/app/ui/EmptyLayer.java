/*
 * Provides a layer that covers no area and draws nothing, for use wherever a Layer is required.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 空图层类
 * 作为图层占位符，无实际绘制功能
 */
public final class EmptyLayer extends Layer {

    public EmptyLayer(AnimationLayer animationLayer, LayerConfig config) {
        super(animationLayer, config);
    }

    @Override
    public void computeBounds(RectF bounds, Matrix parentMatrix) {
        // Whatever the base call writes is overwritten on the next line, so callers always receive
        // an empty rect at the origin.
        super.computeBounds(bounds, parentMatrix);
        // 空图层边界为零
        bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // 空图层不执行任何绘制操作
    }
}
