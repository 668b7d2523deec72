/*
 * Contract for a view whose gradient stops can be set and read back.
 */
package app.ui;

public interface GradientView2 {
    void setGradient(float[] position, int[] colors);

    int[] getGradientColors();

    float[] getGradientPositions();
}
