/*
 * Final BooleanOption subclass whose constructor just forwards the enabled value.
 */
package app.ui;

public final class FlagOptionC extends BooleanOption {
    public FlagOptionC(boolean enabled) {
        super(enabled);
    }
}
