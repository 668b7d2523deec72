package app.ui;

/**
 * Declares no state or behavior. INSTANCE is the only instance this class creates.
 */
public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
