/*
 * Receives attach, focus and selection changes, and detach for a Config3 binder.
 */
package app.ui;

public interface ItemStateListener {
    void onAttach(Config3 binder);
    void onStateChange(Config3 binder, boolean isFocused, boolean isSelected);
    void onDetach(Config3 binder);
}
