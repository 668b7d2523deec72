/*
 * A listener interface that is notified with a NetworkStatus3 value through onEvent.
 */
package app.ui;

public interface EventListener8 {
    void onEvent(NetworkStatus3 status);
}
