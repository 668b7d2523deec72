/*
 * Stateless SocialAvatarState marker shared through INSTANCE; EmptyAvatarId's state holds it.
 */
package app.ui;

public final class EmptyListState implements SocialAvatarState {
    public static final EmptyListState INSTANCE = new EmptyListState();
}
