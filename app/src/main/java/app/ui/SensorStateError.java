/*
 * SensorStateBase subclass with a single eagerly created instance kept in INSTANCE.
 */
package app.ui;

public final class SensorStateError extends SensorStateBase {
    public static final SensorStateError INSTANCE = new SensorStateError();
}
