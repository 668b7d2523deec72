/*
 * SensorStateBase subclass exposing one eagerly built shared instance through INSTANCE.
 */
package app.ui;

public final class SensorStateIdle extends SensorStateBase {
    public static final SensorStateIdle INSTANCE = new SensorStateIdle();
}
