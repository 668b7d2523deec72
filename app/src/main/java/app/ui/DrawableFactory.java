/*
 * Static builders that each return a new GradientDrawable: an oval or rounded rectangle with fill
 * and stroke, a linear gradient, or a rectangle with separate corner radii.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableFactory {

    public static Drawable createOvalDrawable(int strokeColor, int fillColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The third argument is the stroke width in px.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    public static Drawable createGradientDrawable(int[] colors) {
        // Colors run in array order from the top-right corner toward the bottom-left.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    public static Drawable createRoundRectDrawable(int strokeColor, int fillColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // One radius is used for all corners.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        // The int radius is widened to float; 0 gives square corners.
        gradientDrawable.setCornerRadius((float) cornerRadius);
        return gradientDrawable;
    }

    /**
     * The stroke is width 0, so only its color is recorded. radii holds the per-corner radii.
     */
    public static Drawable createCornerDrawable(int strokeColor, int fillColor, float[] radii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(0, strokeColor);
        // The platform reads eight values, an x and a y radius per corner, starting top-left and
        // going clockwise.
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }
}
