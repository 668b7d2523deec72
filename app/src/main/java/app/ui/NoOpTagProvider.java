package app.ui;

/**
 * Stateless GroupMarker with one shared INSTANCE and no members of its own.
 */
public final class NoOpTagProvider implements GroupMarker {

    public static final NoOpTagProvider INSTANCE;

    static {
        INSTANCE = new NoOpTagProvider();
    }

    public NoOpTagProvider() {
    }
}
