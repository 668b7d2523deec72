package app.ui;

/**
 * Holds one shared INSTANCE and no state.
 */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
