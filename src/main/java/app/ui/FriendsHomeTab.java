/*
 * Shared home tab type for the friends page, named homepage_friends.
 */
package app.ui;

public final class FriendsHomeTab extends HomeTabType {
    public static final FriendsHomeTab INSTANCE = new FriendsHomeTab();

    public FriendsHomeTab() {
        super("homepage_friends");
    }
}
