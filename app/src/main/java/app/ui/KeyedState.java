/*
 * Declares a state type that exposes a string key through getKey.
 */
package app.ui;

public interface KeyedState<STATE> {
    String getKey();
}
