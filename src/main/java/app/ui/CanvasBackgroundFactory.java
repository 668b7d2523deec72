/*
 * Builds CanvasBackground objects for canvases: a solid one of type 0 that carries only a start
 * colour, and a gradient one of type 2 that carries start and end colours.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasBackground;

/**
 * 画布背景工厂类
 */
public final class CanvasBackgroundFactory {

    /**
     * 构建纯色背景
     * @param color 背景颜色
     */
    public static final CanvasBackground solidBackground(int color) {
        CanvasBackground canvasBackground = new CanvasBackground(0);
        canvasBackground.setStartColor(color);
        return canvasBackground;
    }

    /**
     * 构建渐变背景
     * @param companion CanvasBackground.Companion
     * @param startColor 渐变起始颜色
     * @param endColor 渐变终止颜色
     */
    public static final CanvasBackground gradientBackground(CanvasBackgroundFactory companion, int startColor, int endColor) {
        CanvasBackground canvasBackground = new CanvasBackground(2);
        canvasBackground.setStartColor(startColor);
        canvasBackground.setEndColor(endColor);
        // The primary colour is set to 0 here, while buildCanvasVideoDataWithBackground copies it
        // from its params when it builds its own gradient.
        canvasBackground.setPrimaryColor(0);
        return canvasBackground;
    }
}
