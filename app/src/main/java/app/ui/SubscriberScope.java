package app.ui;

/**
 * A scope that subscribes to view model state (the views of the arch library extend it).
 */
public interface SubscriberScope {
}
