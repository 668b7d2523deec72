/*
 * Mode subclass whose constructor fixes the mode value at 4.
 */
package app.ui;

public final class ModeFour extends ModeBase {
    public ModeFour() {
        super(4);
    }
}
