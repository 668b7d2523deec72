/*
 * Supplies a shared scene value with platform "internal" and scene "social_avatar_tab" for
 * analytics.
 */
package app.ui;

public final class SocialAvatarTabEvent extends InlineDmScene {
    public static final SocialAvatarTabEvent INSTANCE = new SocialAvatarTabEvent();

    public SocialAvatarTabEvent() {
        super("internal", "social_avatar_tab");
    }
}
