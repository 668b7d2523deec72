/*
 * Property reference for StoryToolBarState.avatarIconVisibility. get reads the int field and
 * returns it boxed as an Integer; INSTANCE is the shared copy.
 */
package app.ui;

public final class AvatarIconVisibilityRef extends StatePropertyReference {
    public static final AvatarIconVisibilityRef INSTANCE = new AvatarIconVisibilityRef();

    public AvatarIconVisibilityRef() {
        super(StoryToolBarState.class, "avatarIconVisibility", "getAvatarIconVisibility()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StoryToolBarState) obj).avatarIconVisibility);
    }
}
