package app.ui;

/**
 * An implementation of [ShareEventMarker] that does nothing.
 *
 */
public final class NoOpShareEventMarker implements ShareEventMarker {
    /**
     * The class has no state, so this one instance serves every caller.
     */
    public static final NoOpShareEventMarker INSTANCE = new NoOpShareEventMarker();
}
