/*
 * Receives a speed and tone flag; AudioSpeedProcessor calls it with the values it resolved.
 */
package app.ui;

public interface SpeedCallback {
    void onSpeedChanged(float speed, boolean changeTone);
}
