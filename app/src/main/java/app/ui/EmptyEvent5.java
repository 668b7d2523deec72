package app.ui;

/**
 * Series navigation marker with no data, exposed as a single shared INSTANCE.
 */
public final class EmptyEvent5 implements SeriesNavigationMarker {
    public static final EmptyEvent5 INSTANCE = new EmptyEvent5();
}
