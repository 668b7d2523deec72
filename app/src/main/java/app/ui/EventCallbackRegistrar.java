/*
 * Declares one method that ties a Callback3 to a string key.
 */
package app.ui;

public interface EventCallbackRegistrar {
    void register(String key, Callback3 callback3);
}
