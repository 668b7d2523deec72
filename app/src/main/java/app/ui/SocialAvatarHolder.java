package app.ui;

public final class SocialAvatarHolder {
    /**
     * Exposes one shared INSTANCE and declares no members.
     */
    public static final SocialAvatarHolder INSTANCE = new SocialAvatarHolder();
}
