package app.ui;

/**
 * Stateless singleton.
 */
public final class EmptyHolder {
    /**
     * Sole instance. The class has no fields or behavior to vary.
     */
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
