/*
 * Receiver for field-of-view arrays, timestamped rotation sensor values and a sensor-mode switch.
 */
package app.ui;

public interface SensorDataSink {
    SensorSinkDefault DEFAULT = SensorSinkDefault.INSTANCE;

    void setFov(float[] fov);

    void setRotationSensorInfo(float[] values, double timestamp);

    void setSensorMode(boolean enabled);
}
