/*
 * Stateless feed event that marks a finished load and is shared through INSTANCE.
 */
package app.ui;

public final class LoadCompleteEvent extends FeedEvent {

    public static final LoadCompleteEvent INSTANCE = new LoadCompleteEvent();
}
