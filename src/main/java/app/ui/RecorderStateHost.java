/*
 * Contract exposing an int recorder state, an active toggle and the sink for sensor events.
 */
package app.ui;

public interface RecorderStateHost {
    int getState();
    void setActive(boolean active);
    SensorEventSink getSensorEventSink();
}
