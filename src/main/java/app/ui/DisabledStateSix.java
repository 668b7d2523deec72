/*
 * Shared ToggleOption instance, built by passing false to its parent.
 */
package app.ui;

public final class DisabledStateSix extends ToggleOption {
    public static final DisabledStateSix INSTANCE = new DisabledStateSix();
    public DisabledStateSix() {
        super(false);
    }
}
