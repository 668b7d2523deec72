package app.ui;

/**
 * A scope that subscribes to view model state (the views of the arch library extend it); it is
 * the receiver that its subscriptions are delivered to.
 */
public interface SubscriberScope extends UnusedMarkerInterface {
}
