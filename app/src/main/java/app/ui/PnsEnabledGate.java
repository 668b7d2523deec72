/*
 * Supplies an EventBlockSwitch whose isEnabled check is unconditionally on.
 */
package app.ui;

public final class PnsEnabledGate implements EventBlockSwitch {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
