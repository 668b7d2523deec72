/*
 * Property reference that selects the blockUser field of a SessionState2, letting observers watch
 * that field by reference.
 */
package app.ui;

public final class BlockUserEventProperty extends StatePropertyReference {
    public static final BlockUserEventProperty INSTANCE = new BlockUserEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).blockUser;
    }

    public BlockUserEventProperty() {
        super(SessionState2.class, "blockUser", "getBlockUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
