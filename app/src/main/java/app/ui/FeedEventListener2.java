/*
 * Callback interface told when an event starts and given its name.
 */
package app.ui;

public interface FeedEventListener2 {
    void onEventStart();
    void onEventName(String eventName);
}
