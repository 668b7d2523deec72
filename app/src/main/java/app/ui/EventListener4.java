/*
 * Callback interface with a single method, so a lambda can implement it.
 */
package app.ui;

public interface EventListener4 {
    void onEvent(EventTag event);
}
