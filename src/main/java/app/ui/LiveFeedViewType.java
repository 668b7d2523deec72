/*
 * Registers view type 2, pairing LiveCardMatcher with FeedViewFactory, which reuses cached views,
 * and with LiveHolderCreator.
 */
package app.ui;

public final class LiveFeedViewType extends FeedItemSpec {

    public static final LiveFeedViewType INSTANCE = new LiveFeedViewType();

    public LiveFeedViewType() {
        super(2, new LiveCardMatcher(), new FeedViewFactory(), new LiveHolderCreator());
    }
}
