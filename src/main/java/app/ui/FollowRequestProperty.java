/*
 * Property reference to the followRequest of a UserProfileFollowState. Its signature names a
 * getter that returns an Async.
 */
package app.ui;

public final class FollowRequestProperty extends PropertyReference3 {
    public static final FollowRequestProperty INSTANCE = new FollowRequestProperty();

    public FollowRequestProperty() {
        super(UserProfileFollowState.class, "followRequest", "getFollowRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UserProfileFollowState) obj).followRequest;
    }
}
