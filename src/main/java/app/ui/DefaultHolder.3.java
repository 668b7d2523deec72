package app.ui;

/**
 * Has no state; INSTANCE is created once when the class loads.
 */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
