/*
 * Marker interface without methods, implemented by StartAction and StopAction3.
 */
package app.ui;

public interface GreenScreenAction {
}
