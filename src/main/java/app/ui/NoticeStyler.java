/*
 * Builds a ShadowDrawable from a ShadowConfig filled with the arguments, then installs it as the
 * view's background on a software layer.
 */
package app.ui;

import android.view.View;

public final class NoticeStyler {
    /**
     * Parameters land by position, not by name. offsetY fills colors[0], offsetX fills
     * shadowColor, blurRadius fills spreadRadius, offsetYToo fills blurRadius, alpha fills offsetX
     * and color fills offsetY.
     */
    public static void applyShadow(int offsetY, int offsetX, int blurRadius, int offsetYToo, int alpha, int color, View view) {
        ShadowConfig config = new ShadowConfig();
        config.colors[0] = offsetY;
        config.shadowColor = offsetX;
        config.spreadRadius = blurRadius;
        config.blurRadius = offsetYToo;
        config.offsetX = alpha;
        config.offsetY = color;
        ShadowDrawable shadowDrawable = new ShadowDrawable(
                config.shape, config.colors, config.shadowColor, config.spreadRadius,
                config.blurRadius, config.offsetX, config.offsetY);
        // 1 is View.LAYER_TYPE_SOFTWARE, so the view renders its layer in software with no layer
        // paint.
        view.setLayerType(1, null);
        view.setBackground(shadowDrawable);
    }
}
