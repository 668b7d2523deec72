/*
 * Stateless SocialAvatarState marker shared through INSTANCE; equality is plain identity.
 */
package app.ui;

public final class NullListState implements SocialAvatarState {
    public static final NullListState INSTANCE = new NullListState();
}
