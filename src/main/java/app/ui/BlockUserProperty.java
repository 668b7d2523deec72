/*
 * Property reference to the blockUser field of SessionState2; get casts the state and returns that
 * field.
 */
package app.ui;

public final class BlockUserProperty extends StatePropertyReference {
    public static final BlockUserProperty INSTANCE = new BlockUserProperty();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).blockUser;
    }

    public BlockUserProperty() {
        super(SessionState2.class, "blockUser", "getBlockUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
