package app.ui;

/**
 * Holds the receiver (R names its kind) that a view's state subscriptions are delivered to; the
 * subscribing actions read it when a state arrives.
 */
public interface ReceiverHolder2<R> {
    UnusedMarkerInterface getReceiver();
}
