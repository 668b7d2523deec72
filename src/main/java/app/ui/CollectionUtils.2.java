package app.ui;

/**
 * An empty final class with no members.
 */
public final class CollectionUtils {
}
