/*
 * Callback pair that ListenerDispatcher4 fires: onStart when a trace starts, onReset when it
 * stops.
 */
package app.ui;

public interface ScopeListener3 {

    void onStart();

    void onReset();
}
