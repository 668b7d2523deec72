/*
 * Relays every received feed event unchanged to the target params' event bus, which must be a
 * FeedEventListener or the cast fails.
 */
package app.ui;

public final class EventTargetForwarder<T> implements FeedEventListener {
    public final FeedCellParams target;

    public EventTargetForwarder(FeedCellParams target) {
        this.target = target;
    }

    @Override // app.ui.FeedEventListener
    public final void onEvent(Object it) {
        ((FeedEventListener) this.target.eventBus).onEvent(it);
    }
}
