/*
 * Property reference for StoryToolBarState.avatarIconAnimationState. get reads the int field from
 * a StoryToolBarState and returns it boxed as an Integer; INSTANCE is the shared copy.
 */
package app.ui;

public final class AvatarIconAnimationStateRef extends StatePropertyReference {
    public static final AvatarIconAnimationStateRef INSTANCE = new AvatarIconAnimationStateRef();

    public AvatarIconAnimationStateRef() {
        super(StoryToolBarState.class, "avatarIconAnimationState", "getAvatarIconAnimationState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StoryToolBarState) obj).avatarIconAnimationState);
    }
}
