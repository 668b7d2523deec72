/*
 * Property reference for StoryToolBarState.isFriendSkylightShow. get reads the boolean field and
 * returns it boxed as a Boolean; INSTANCE is the shared copy.
 */
package app.ui;

public final class FriendSkylightShowRef extends StatePropertyReference {
    public static final FriendSkylightShowRef INSTANCE = new FriendSkylightShowRef();

    public FriendSkylightShowRef() {
        super(StoryToolBarState.class, "isFriendSkylightShow", "isFriendSkylightShow()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryToolBarState) obj).isFriendSkylightShow);
    }
}
