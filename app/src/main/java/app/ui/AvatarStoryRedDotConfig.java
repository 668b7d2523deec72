/*
 * Holds a copy of FriendsAvatarStoryRedDotFlag.enabled that is fixed when this class initializes.
 */
package app.ui;

public final class AvatarStoryRedDotConfig {
    public static final boolean enabled = FriendsAvatarStoryRedDotFlag.enabled;
}
