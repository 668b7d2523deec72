/*
 * Base state type that keeps one immutable enabled flag, set through its subclasses' constructors.
 */
package app.ui;

public abstract class FlagState {
    public final boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
