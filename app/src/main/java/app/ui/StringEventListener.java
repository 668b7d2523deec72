/*
 * Listener interface that receives one string message per event.
 */
package app.ui;

public interface StringEventListener {
    void onEvent(String message);
}
