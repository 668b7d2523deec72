/*
 * Caches one boolean setting, read once when the class loads.
 */
package app.ui;

public final class FriendsAvatarStoryRedDotFlag {
   public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "friends_avatar_story_red_dot", true, true);
}
