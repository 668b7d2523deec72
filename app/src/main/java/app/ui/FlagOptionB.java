/*
 * Concrete BooleanOption adding nothing beyond the inherited enabled flag.
 */
package app.ui;

public final class FlagOptionB extends BooleanOption {
    public FlagOptionB(boolean enabled) {
        super(enabled);
    }
}
