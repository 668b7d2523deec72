/*
 * Shared ToggleOption instance, built by passing true to its parent.
 */
package app.ui;

public final class EnabledStateEight extends ToggleOption {
    public static final EnabledStateEight INSTANCE = new EnabledStateEight();
    public EnabledStateEight() {
        super(true);
    }
}
