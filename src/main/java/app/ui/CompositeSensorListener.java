/*
 * Uses one event stream twice: gravity values go to the sink, then the same event goes to a
 * DisplayRotationListener that reports a snapped quarter-turn rotation through the sink's adapter.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public final class CompositeSensorListener extends TimestampedSensorListener {
    public final DisplayRotationListener rotationListener;
    public final SensorEventSink sink;

    public CompositeSensorListener(SensorEventSink sensorEventSink, boolean enabled) {
        super(enabled);
        this.sink = sensorEventSink;
        // The inner listener receives the same enabled flag, so it stays silent whenever this one
        // is disabled.
        this.rotationListener = new DisplayRotationListener(sensorEventSink.getSinkAdapter(), enabled);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (enabled) {
            double timestamp = super.getCorrectedTimestamp(event);
            SensorEventSink sensorEventSink = this.sink;
            float[] values = event.values;
            sensorEventSink.setGravity(values[0], values[1], values[2], timestamp);
            // Gravity is pushed to the sink before the rotation callback can fire.
            rotationListener.onSensorChanged(event);
        }
    }
}
