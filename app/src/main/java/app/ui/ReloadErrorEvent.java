/*
 * Feed event that carries the exception from a failed reload to observers.
 */
package app.ui;

public final class ReloadErrorEvent extends FeedEvent {
    public final Exception exception;

    public ReloadErrorEvent(Exception exc) {
        this.exception = exc;
    }
}
