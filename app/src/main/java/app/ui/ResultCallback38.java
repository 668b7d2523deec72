/*
 * Declares a single-method callback that receives one event as a string.
 */
package app.ui;

public interface ResultCallback38 {
    void onEvent(String event);
}
