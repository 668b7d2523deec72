package app.ui;

/**
 * Empty final class; it declares no fields or methods.
 */
public final class StoryFeedPlaceholder {
}
