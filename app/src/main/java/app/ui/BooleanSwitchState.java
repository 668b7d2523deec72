/*
 * Immutable holder for one on/off value fixed at construction.
 */
package app.ui;

public final class BooleanSwitchState {
    public final boolean enabled;

    public BooleanSwitchState(boolean enabled) {
        this.enabled = enabled;
    }
}
