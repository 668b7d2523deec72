/*
 * Lists three sources that are passed with a level to applyManualProbe.
 */
package app.ui;

public enum ProbeSource {
    DEFAULT,
    USER_SELECT,
    MANUAL_PROBE_APPLY
}
