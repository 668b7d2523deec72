/*
 * Immutable ModelTag that carries a single enabled flag, set at construction.
 */
package app.ui;

public final class BoolModel implements ModelTag {
    public final boolean isEnabled;

    public BoolModel(boolean enabled) {
        this.isEnabled = enabled;
    }
}
