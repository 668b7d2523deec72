/*
 * Turns each sensor event's three axis values into a device orientation in degrees and a tilt
 * angle. It stores the orientation in its OrientationTracker and calls the tracker's
 * onOrientationChanged only when that value differs from the last one stored.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class OrientationSensorListener implements SensorEventListener {

    public final OrientationTracker owner;

    public OrientationSensorListener(OrientationTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        OrientationTracker tracker = owner;

        float[] values = sensorEvent.values;
        // The axis values are negated before use, and both results stay -1 when the planar part is
        // too small.
        float x = -values[0];
        float y = -values[1];
        float z = -values[2];
        float xy = x * x + y * y;
        int orientation = -1;
        int tilt = -1;

        // Orientation is only meaningful when the device is not lying nearly flat.
        if (4 * xy >= z * z) {
            // 57.29578 converts radians to degrees. For example, x=0 and y=-9.8 give atan2(9.8, 0)
            // = 90 degrees, so the orientation is 0. The loops wrap the result into 0..359.
            orientation = 90 - Math.round((float) Math.atan2(-(double) y, x) * 57.29578F);

            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }

            // Tilt is the angle of the third axis against the planar magnitude, folded into
            // 0..180. For example, z=0 gives 0 degrees, so tilt is 90.
            tilt = 90 - Math.round((float) Math.atan2(-(double) z, (float) Math.sqrt(xy)) * 57.29578F);

            while (tilt > 180) {
                tilt -= 180;
            }
            while (tilt < 0) {
                tilt += 180;
            }
        }

        // Flat readings store -1, so tilting back upright always notifies the tracker. A tilt
        // change that leaves the orientation the same never does.
        if (orientation != tracker.orientation) {
            tracker.orientation = orientation;
            tracker.onOrientationChanged(orientation, tilt);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) { }
}
