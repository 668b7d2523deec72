/*
 * Callback contract receiving an event described by two strings.
 */
package app.ui;

public interface AnalyticsListener2 {
    void onEvent(String param, String param2);
}
