/*
 * Shared home tab type for the follow page, named homepage_follow.
 */
package app.ui;

public final class FollowHomeTab extends HomeTabType {
    public static final FollowHomeTab INSTANCE = new FollowHomeTab();

    public FollowHomeTab() {
        super("homepage_follow");
    }
}
