/*
 * Concrete BooleanOption that only hands its enabled flag to the parent.
 */
package app.ui;

public final class FlagOptionD extends BooleanOption {
    public FlagOptionD(boolean enabled) {
        super(enabled);
    }
}
