/*
 * Concrete FlagValue4 that only forwards its boolean to the superclass constructor.
 */
package app.ui;

public final class FlagResult2 extends FlagValue4 {

    public FlagResult2(boolean value) {
        super(value);
    }
}
