/*
 * Shared EventBus7 listener whose onEvent discards every event it gets.
 */
package app.ui;

public final class NoOpTrackingHandler<T> implements EventBus7 {
    public static final NoOpTrackingHandler instance = new NoOpTrackingHandler();

    @Override
    public final void onEvent(Object event) {
    }
}
