/*
 * Blends two packed ARGB colors per channel: the constructor splits the start color into four
 * 8-bit channels and keeps each one's signed difference to the end color, in -255..255, and
 * interpolate adds a scaled share of each difference and repacks the rounded results.
 */
package app.ui;

import android.graphics.Color;

public final class ColorInterpolator {
    public final int startAlpha;
    public final int startRed;
    public final int startGreen;
    public final int startBlue;
    public final int deltaAlpha;
    public final int deltaRed;
    public final int deltaGreen;
    public final int deltaBlue;

    public ColorInterpolator(int startColor, int endColor) {
        this.startAlpha = startColor >> 24 & 255;
        this.startRed = startColor >> 16 & 255;
        this.startGreen = startColor >> 8 & 255;
        this.startBlue = startColor & 255;
        this.deltaAlpha = (endColor >> 24 & 255) - startAlpha;
        this.deltaRed = (endColor >> 16 & 255) - startRed;
        this.deltaGreen = (endColor >> 8 & 255) - startGreen;
        this.deltaBlue = (endColor & 255) - startBlue;
    }

    /**
     * Fraction 0 gives the start color and 1 the end; red going 0 to 200 at 0.25 gives rint(50.0)
     * = 50.
     */
    public final int interpolate(double increment) {
        return Color.argb(
            (int) Math.rint(startAlpha + deltaAlpha * increment),
            (int) Math.rint(startRed + deltaRed * increment),
            (int) Math.rint(startGreen + deltaGreen * increment),
            (int) Math.rint(startBlue + deltaBlue * increment)
        );
    }
}
