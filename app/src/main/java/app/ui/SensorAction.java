/*
 * Lists three sensor actions: register a sensor, unregister a sensor, or close the camera after an
 * exception.
 */
package app.ui;

public enum SensorAction {
	REGISTER_SENSOR,
    UNREGISTER_SENSOR,
    EXCEPTION_CLOSE_CAMERA;

    private SensorAction() {
    }
}
