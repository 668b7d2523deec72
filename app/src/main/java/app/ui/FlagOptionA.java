/*
 * Concrete BooleanOption that only passes its enabled flag to the parent.
 */
package app.ui;

public final class FlagOptionA extends BooleanOption {
    public FlagOptionA(boolean enabled) {
        super(enabled);
    }
}
