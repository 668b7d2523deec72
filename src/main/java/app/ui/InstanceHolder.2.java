package app.ui;

/**
 * A stateless shared singleton, created when the class loads.
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
