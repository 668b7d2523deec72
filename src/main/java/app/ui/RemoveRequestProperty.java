/*
 * Property reference to the removeRequest of a UserProfileFollowState. Its signature names a
 * getter that returns an Async.
 */
package app.ui;

public final class RemoveRequestProperty extends PropertyReference3 {
    public static final RemoveRequestProperty INSTANCE = new RemoveRequestProperty();

    public RemoveRequestProperty() {
        super(UserProfileFollowState.class, "removeRequest", "getRemoveRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((UserProfileFollowState) obj).removeRequest;
    }
}
