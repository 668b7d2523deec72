/*
 * Unchecked exception with the fixed message "No more data". Callers can throw the shared static
 * INSTANCE instead of building a new one each time.
 */
package app.ui;

public final class NoMoreDataSingleton extends RuntimeException {
    public static final NoMoreDataSingleton INSTANCE = new NoMoreDataSingleton();

    public NoMoreDataSingleton() {
        super("No more data");
    }

    // Keeps the singleton unique across serialization.
    private final Object readResolve() {
        return INSTANCE;
    }
}
