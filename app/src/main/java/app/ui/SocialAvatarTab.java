/*
 * Exposes a shared instance of SocialAvatarTab, a ReactionTab with no members that marks the
 * social avatar tab.
 */
package app.ui;

public final class SocialAvatarTab implements ReactionTab {
    public static final SocialAvatarTab instance = new SocialAvatarTab();
}
