/*
 * Singleton spec of item type 24 pairing CreatePlaylistFilter, FeedSections' shared view creator
 * and CardViewBinder.
 */
package app.ui;

public final class DefaultFeedItemSpec extends FeedItemSpec {
    public static final DefaultFeedItemSpec INSTANCE = new DefaultFeedItemSpec();

    public DefaultFeedItemSpec() {
        super(24, new CreatePlaylistFilter(), FeedSections.viewCreator, new CardViewBinder());
    }
}
