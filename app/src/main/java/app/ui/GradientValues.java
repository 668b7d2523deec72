/*
 * Carries a gradient event as one float array of values and one of positions.
 */
package app.ui;

public final class GradientValues {

    public final float[] values;

    public final float[] positions;

    public GradientValues(float[] values, float[] positions) {
        this.values = values;
        this.positions = positions;
    }
}
