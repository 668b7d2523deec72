/*
 * Shared ToggleOption instance whose parent receives false at construction.
 */
package app.ui;

public final class DisabledStateSeven extends ToggleOption {
    public static final DisabledStateSeven INSTANCE = new DisabledStateSeven();
    public DisabledStateSeven() {
        super(false);
    }
}
