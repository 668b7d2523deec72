/*
 * Reflective property handle for the boolean friendsV3SkylightShowState of
 * FeedSkylightContainerState; get casts its argument to that state and boxes the field's value.
 */
package app.ui;

public final class FriendsV3SkylightShowStateProperty extends PropertyReference {
    public static final FriendsV3SkylightShowStateProperty INSTANCE = new FriendsV3SkylightShowStateProperty();

    public FriendsV3SkylightShowStateProperty() {
        super(FeedSkylightContainerState.class, "friendsV3SkylightShowState", "getFriendsV3SkylightShowState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((FeedSkylightContainerState) obj).friendsV3SkylightShowState);
    }
}
