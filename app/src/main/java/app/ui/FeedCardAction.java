package app.ui;

/**
 * Empty marker interface with no methods for any class to implement.
 */
public interface FeedCardAction {
}
