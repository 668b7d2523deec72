package app.ui;

/**
 * Base for state objects that carry only an enabled flag, fixed at construction.
 */
public abstract class FlagState {
    public final boolean enabled;

    public FlagState(boolean z) {
        this.enabled = z;
    }
}
