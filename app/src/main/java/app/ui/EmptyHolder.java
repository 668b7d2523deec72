package app.ui;

/**
 * Declares no fields or methods of its own beyond the shared INSTANCE.
 */
public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
