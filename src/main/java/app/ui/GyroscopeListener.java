/*
 * Forwards the three gyroscope axis values of each event, widened to double, with the corrected
 * timestamp to a SensorEventSink whenever the inherited enabled flag is set.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public final class GyroscopeListener extends TimestampedSensorListener {
    public final SensorEventSink sink;

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public GyroscopeListener(SensorEventSink sensorEventSink, boolean enabled) {
        super(enabled);
        this.sink = sensorEventSink;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        double timestamp = super.getCorrectedTimestamp(event);
        if (enabled) {
            SensorEventSink sensorEventSink = this.sink;
            float[] values = event.values;
            sensorEventSink.setGyroscope(values[0], values[1], values[2], timestamp);
        }
    }
}
