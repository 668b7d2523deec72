package app.ui;

/**
 * An empty final class with no members, carrying no data or behavior.
 */
public final class PlaceholderTracker {
}
