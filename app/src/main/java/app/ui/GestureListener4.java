/*
 * Callback contract for the four stages of a gesture: start, move, end and cancel.
 */
package app.ui;

public interface GestureListener4 {
    void onStart();

    void onMove();

    void onEnd();

    void onCancel();
}
