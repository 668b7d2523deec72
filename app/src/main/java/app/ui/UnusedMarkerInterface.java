package app.ui;

/**
 * The receiver of a view's state subscriptions: what a receiver holder hands to the callbacks that
 * it subscribes. It declares no members.
 */
public interface UnusedMarkerInterface {
}
