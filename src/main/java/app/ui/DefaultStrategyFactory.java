/*
 * Factory variant that supplies the feed data source and the interest user repository, with the
 * base user display.
 */
package app.ui;

public final class DefaultStrategyFactory extends BaseStrategyFactory {
    @Override
    public final SkylightFeedSource createPageStrategy() {
        return new FeedDataSource2();
    }

    @Override
    public final SkylightUsersSource createUsersSource() {
        return new InterestUserRepository();
    }
}
