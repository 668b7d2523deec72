/*
 * Callback that receives a registry event's data object and its event name.
 */
package app.ui;

public interface KeyedListener {
    void onRegistryEvent(Object data, String eventName);
}
