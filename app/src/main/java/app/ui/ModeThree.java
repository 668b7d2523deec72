/*
 * Mode subclass whose constructor fixes the mode value at 3.
 */
package app.ui;

public final class ModeThree extends ModeBase {
    public ModeThree() {
        super(3);
    }
}
