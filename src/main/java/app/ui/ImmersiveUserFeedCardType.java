/*
 * Singleton feed item spec built from 55, ImmersiveUserFeedFilter, the IMMERSIVE_USER_FEED section
 * and ImmersiveUserFeedFactory.
 */
package app.ui;

public final class ImmersiveUserFeedCardType extends FeedItemSpec {
    public static final ImmersiveUserFeedCardType INSTANCE = new ImmersiveUserFeedCardType();

    public ImmersiveUserFeedCardType() {
        super(55, new ImmersiveUserFeedFilter(), FeedSections.IMMERSIVE_USER_FEED, new ImmersiveUserFeedFactory());
    }
}
