/*
 * Stateless SocialAvatarState marker shared through INSTANCE; equality is plain identity.
 */
package app.ui;

public final class LoadingAvatarState implements SocialAvatarState {
    public static final LoadingAvatarState INSTANCE = new LoadingAvatarState();
}
