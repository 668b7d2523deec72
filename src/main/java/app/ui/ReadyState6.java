/*
 * Readiness states. Declaration order fixes each ordinal, with NotReady at 0.
 */
package app.ui;

public enum ReadyState6 {
    NotReady,
    Prepare,
    Ready,
    Destroyed
}
