/*
 * Shared ToggleOption instance; its constructor hands false to ToggleOption.
 */
package app.ui;

public final class DisabledStateThree extends ToggleOption {
    public static final DisabledStateThree INSTANCE = new DisabledStateThree();
    public DisabledStateThree() {
        super(false);
    }
}
