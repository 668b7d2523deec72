/*
 * Holds one eagerly created shared instance of a class that declares no other members.
 */
package app.ui;

public final class SocialAvatarDefaults {
    public static final SocialAvatarDefaults instance = new SocialAvatarDefaults();
}
