/*
 * Shared ToggleOption instance, constructed with false passed to super.
 */
package app.ui;

public final class DisabledStateOne extends ToggleOption {
    public static final DisabledStateOne INSTANCE = new DisabledStateOne();
    public DisabledStateOne() {
        super(false);
    }
}
