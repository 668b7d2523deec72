/*
 * Delivers a named event with one string payload.
 */
package app.ui;

public interface EventCallback {
    void onEvent(String event, String data);
}
