/*
 * Third singleton reference to the SelectorContainerVMState blockInteractionState flag, with the
 * same getter signature as the other two.
 */
package app.ui;

public final class BlockInteractionStateProperty3 extends PropertyReference1Impl {
    public static final BlockInteractionStateProperty3 INSTANCE = new BlockInteractionStateProperty3();

    public BlockInteractionStateProperty3() {
        super(SelectorContainerVMState.class, "blockInteractionState", "getBlockInteractionState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SelectorContainerVMState argument fails the cast.
        return ((SelectorContainerVMState) obj).blockInteractionState;
    }
}
