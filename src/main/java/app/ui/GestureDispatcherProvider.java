/*
 * Holds the one dispatcher shared by the overlay and the UI query.
 */
package app.ui;

public final class GestureDispatcherProvider implements FeedMarkerB {

    public final GestureDispatcher3 dispatcher = new GestureDispatcher3();
}
