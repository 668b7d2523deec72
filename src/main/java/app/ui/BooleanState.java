/*
 * Immutable state carrying one boolean flag, fixed at construction.
 */
package app.ui;

public final class BooleanState extends AbstractSingletonBase {
    public final boolean enabled;

    public BooleanState(boolean enabled) {
        this.enabled = enabled;
    }
}
