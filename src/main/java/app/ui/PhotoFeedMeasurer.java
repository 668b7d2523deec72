/*
 * Measures a float range as a PlayBoundary, and measures a width from a height and a width.
 */
package app.ui;

public interface PhotoFeedMeasurer {

    PlayBoundary<Float, Float> measureRange(float minValue, float maxValue);

    int measureWidth(int height, int width);

}
