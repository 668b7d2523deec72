/*
 * Lists two reasons a probe stops, stored in StopConfig.stopReason.
 */
package app.ui;

public enum StopReason {
    MANUAL_PROBE_CANCEL,
    AUTO_PROBE_SWITCH_SCENE
}
