/*
 * Shared ToggleOption instance, built by passing false to its parent.
 */
package app.ui;

public final class DisabledStateFive extends ToggleOption {
    public static final DisabledStateFive INSTANCE = new DisabledStateFive();
    public DisabledStateFive() {
        super(false);
    }
}
