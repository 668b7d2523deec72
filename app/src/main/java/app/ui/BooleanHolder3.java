/*
 * Immutable holder for one boolean flag, set once in the constructor.
 */
package app.ui;

public final class BooleanHolder3 {
    public final boolean enabled;

    public BooleanHolder3(boolean enabled) {
        this.enabled = enabled;
    }
}
