package app.ui;

/**
 * An empty final class with no members beyond the implicit constructor.
 */
public final class PlaceholderHolderF {
}
