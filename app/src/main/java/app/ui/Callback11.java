/*
 * Single-method callback that receives an event name as a string.
 */
package app.ui;

public interface Callback11 {
    void onEvent(String event);
}
