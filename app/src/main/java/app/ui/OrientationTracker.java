/*
 * Abstract base that owns the sensor service, a listener bound to itself, and the last reported
 * orientation, which starts at -1. Subclasses receive each change through onOrientationChanged.
 */
package app.ui;

import android.content.Context;
import android.hardware.SensorManager;

public abstract class OrientationTracker {

    public final SensorManager sensorManager;
    public int orientation;
    public final OrientationSensorListener listener;
    public boolean listening;

    public OrientationTracker(Context context) {
        this.orientation = -1;
        this.sensorManager = (SensorManager) ViewUtils5.getSystemService(context, "sensor");
        this.listener = new OrientationSensorListener(this);
    }

    public abstract void onOrientationChanged(int orientation, int tilt);
}
