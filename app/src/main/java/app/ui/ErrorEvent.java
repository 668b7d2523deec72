/*
 * Feed event that carries the exception from a failed load to observers.
 */
package app.ui;

public final class ErrorEvent extends FeedEvent {
    public final Exception exception;

    public ErrorEvent(Exception exc) {
        this.exception = exc;
    }
}
