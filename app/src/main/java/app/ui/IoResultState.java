/*
 * I/O outcome states, from UNKNOWN through pending, success, cancellation and failure.
 */
package app.ui;

public enum IoResultState {
    UNKNOWN,
    SUCCESS,
    IO_PENDING,
    CANCELED,
    FAILED;

    IoResultState() {}
}
