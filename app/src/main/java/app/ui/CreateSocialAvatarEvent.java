/*
 * Supplies a shared scene value with platform "internal" and scene "create_social_avatar" for
 * analytics.
 */
package app.ui;

public final class CreateSocialAvatarEvent extends InlineDmScene {
    public static final CreateSocialAvatarEvent INSTANCE = new CreateSocialAvatarEvent();

    public CreateSocialAvatarEvent() {
        super("internal", "create_social_avatar");
    }
}
