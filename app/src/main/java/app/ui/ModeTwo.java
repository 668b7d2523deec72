/*
 * Mode subclass whose constructor fixes the mode value at 2.
 */
package app.ui;

public final class ModeTwo extends ModeBase {
    public ModeTwo() {
        super(2);
    }
}
