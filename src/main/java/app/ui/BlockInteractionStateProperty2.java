/*
 * Singleton reference to blockInteractionState with the same owner, name and getter signature as
 * BlockInteractionStateProperty.
 */
package app.ui;

public final class BlockInteractionStateProperty2 extends PropertyReference1Impl {
    public static final BlockInteractionStateProperty2 INSTANCE = new BlockInteractionStateProperty2();

    public BlockInteractionStateProperty2() {
        super(SelectorContainerVMState.class, "blockInteractionState", "getBlockInteractionState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts and reads directly, with the boolean boxed on return.
        return ((SelectorContainerVMState) obj).blockInteractionState;
    }
}
