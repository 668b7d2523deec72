/*
 * Shared ToggleOption instance; its constructor hands false to ToggleOption.
 */
package app.ui;

public final class DisabledStateFour extends ToggleOption {
    public static final DisabledStateFour INSTANCE = new DisabledStateFour();
    public DisabledStateFour() {
        super(false);
    }
}
