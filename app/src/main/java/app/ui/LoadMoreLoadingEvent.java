/*
 * Stateless feed event for a load-more in progress, shared through INSTANCE.
 */
package app.ui;

public final class LoadMoreLoadingEvent extends FeedEvent {

    public static final LoadMoreLoadingEvent INSTANCE = new LoadMoreLoadingEvent();
}
