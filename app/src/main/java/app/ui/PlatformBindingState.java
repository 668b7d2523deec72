/*
 * Exposes authorized, bound and enabled flags for a binding, with an enabled setter.
 */
package app.ui;

public interface PlatformBindingState {
    boolean isAuthorized();

    boolean isBound();

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
