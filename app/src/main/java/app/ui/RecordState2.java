/*
 * Four fixed recording states; this enum defines no transitions between them.
 */
package app.ui;

public enum RecordState2 {
    IDLE,
    INTED,
    RUNNING,
    RECORDING
}
