package app.ui;

/**
 * Holds no state, so instances carry nothing beyond their identity.
 */
public final class EmptyHolder {
    public EmptyHolder() {
    }
}
