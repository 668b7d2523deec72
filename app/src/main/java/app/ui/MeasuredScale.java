/*
 * Holds one scale value together with its timestamp in two final fields.
 */
package app.ui;

public final class MeasuredScale {
    public final double scale;

    public final long timestamp;

    public MeasuredScale(double scale, long timestamp) {
        this.scale = scale;
        this.timestamp = timestamp;
    }
}
