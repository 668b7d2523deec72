/*
 * Holds one background color together with the array of gradient stop colors drawn over it.
 */
package app.ui;

public final class GradientColors {
    public final int[] colors;
    public final int background;

    public GradientColors(int bgColor, int[] colorArray) {
        colors = colorArray;
        background = bgColor;
    }
}
