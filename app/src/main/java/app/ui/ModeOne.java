/*
 * Mode subclass whose constructor fixes the mode value at 1.
 */
package app.ui;

public final class ModeOne extends ModeBase {
    public ModeOne() {
        super(1);
    }
}
