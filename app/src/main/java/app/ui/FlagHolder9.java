/*
 * Wraps one boolean, set once in the constructor and never changed.
 */
package app.ui;

public final class FlagHolder9 {
    public final boolean enabled;

    public FlagHolder9(boolean enabled) {
        this.enabled = enabled;
    }
}
