/*
 * Singleton property reference that reads blockUserEvent from an AnchorEventBus, with the same
 * name and signature as BlockUserEventAccessor.
 */
package app.ui;

public final class BlockUserEventAccessor2 extends PropertyGetterBase {
    public static final BlockUserEventAccessor2 INSTANCE = new BlockUserEventAccessor2();

    public BlockUserEventAccessor2() {
        super(AnchorEventBus.class, "blockUserEvent", "getBlockUserEvent()Lcom/ss/android/ugc/aweme/profile/event/BlockUserEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, so the value is whatever the bus holds at the moment of the
        // call.
        return ((AnchorEventBus) obj).blockUserEvent;
    }
}
