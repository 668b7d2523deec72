/*
 * Contract for objects that expose the feed event source of their host.
 */
package app.ui;

public interface FeedHostProvider {
    FeedEventSource getFeedHostRef();
}
