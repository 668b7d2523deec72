package app.ui;

/**
 * Class with no members; it carries no data beyond its type.
 */
public final class EmptyFeedState {
}
