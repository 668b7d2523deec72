/*
 * Receives an integer code for each gesture a listener reports.
 */
package app.ui;

public interface GestureCallback {
    void onGesture(int i);
}
