/*
 * Six lifecycle hooks for a sheet: start, stop, cancel, release, state changes with a message, and
 * errors with a code.
 */
package app.ui;

public interface SheetCallback5 {
    void onCancel();

    void onStateChanged(int state, String message);

    void onRelease();

    void onShowError(Integer code, String message);

    void onStart();

    void onStop();
}
