/*
 * Feed event that carries the exception from a failed load-more to observers.
 */
package app.ui;

public final class LoadMoreErrorEvent extends FeedEvent {
    public final Exception exception;

    public LoadMoreErrorEvent(Exception exc) {
        this.exception = exc;
    }
}
