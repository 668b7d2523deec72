/*
 * Eagerly built single instance kept in INSTANCE; RelatedFriendsApi exposes this same object as
 * its API constant.
 */
package app.ui;

public final class RelatedFriendsApiFactory {
    public static final RelatedFriendsApiFactory INSTANCE;

    static {
        RelatedFriendsApiFactory relatedFriendsApiFactory = new RelatedFriendsApiFactory();
        INSTANCE = relatedFriendsApiFactory;
    }

}
