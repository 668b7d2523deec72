/*
 * Callback interface that reports a new enabled or disabled state as a boolean.
 */
package app.ui;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
