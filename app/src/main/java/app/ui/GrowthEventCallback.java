/*
 * Callback contract that receives an event name together with a string value.
 */
package app.ui;

public interface GrowthEventCallback {
    void onEvent(String event, String value);
}
