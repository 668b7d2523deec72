/*
 * Device power states, going from foreground through background to light and full doze.
 */
package app.ui;

public enum DeviceState {
    STATE_FOREGROUND,
    STATE_BACKGROUND,
    STATE_LIGHT_DOZE,
    STATE_DOZE;

    private DeviceState() {}
}
