/*
 * Shared ToggleOption instance, constructed with false passed to super.
 */
package app.ui;

public final class DisabledStateTwo extends ToggleOption {
    public static final DisabledStateTwo INSTANCE = new DisabledStateTwo();
    public DisabledStateTwo() {
        super(false);
    }
}
