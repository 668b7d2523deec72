/*
 * Chooses a quarter-turn rotation from the first two values of a sensor event, according to which
 * axis dominates and its sign, and passes it to a RotationCallback while enabled.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Build;
import android.text.TextUtils;

public final class DisplayRotationListener extends TimestampedSensorListener {
    public final RotationCallback rotationCallback;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public DisplayRotationListener(RotationCallback rotationCallback, boolean enabled) {
        super(enabled);
        this.rotationCallback = rotationCallback;
    }

    // Snaps the device rotation to a quarter turn from the x/y values; the vivo X9 always reports 0.
    @Override
    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        int rotation = 0;
        int snapped;
        // Each branch needs one axis to have the stated sign and a larger magnitude than the
        // other; e.g. x=0.5, y=9.6 gives 0, x=9.7, y=0.3 gives 270, x=-9.7, y=0.3 gives 90, and
        // ties or all-zero input also fall through to 90.
        if (y > 0.0f && Math.abs(x) < y) {
            snapped = 0;
        } else if (x > 0.0f && Math.abs(y) < x) {
            snapped = 270;
        } else if (y < 0.0f && Math.abs(x) < (-y)) {
            snapped = 180;
        } else {
            snapped = 90;
        }
        if (!TextUtils.equals(Build.MODEL, "vivo X9")) {
            rotation = snapped;
        }
        // The angle is worked out regardless of the flag; only its delivery is gated.
        if (enabled) {
            rotationCallback.onRotation((float) rotation);
        }
    }
}
