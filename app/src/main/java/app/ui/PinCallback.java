/*
 * Receives PIN input events: input start, typed text and deletions.
 */
package app.ui;

public interface PinCallback {
    void onInputStarted();
    void onInput(String s);
    void onDelete();
}
