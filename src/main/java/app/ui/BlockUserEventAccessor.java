/*
 * Singleton property reference that reads the blockUserEvent field of an AnchorEventBus,
 * registered with that field's name and getter signature.
 */
package app.ui;

public final class BlockUserEventAccessor extends PropertyGetterBase {
    public static final BlockUserEventAccessor INSTANCE = new BlockUserEventAccessor();

    public BlockUserEventAccessor() {
        super(AnchorEventBus.class, "blockUserEvent", "getBlockUserEvent()Lcom/ss/android/ugc/aweme/profile/event/BlockUserEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not an AnchorEventBus fails here with ClassCastException.
        return ((AnchorEventBus) obj).blockUserEvent;
    }
}
