/*
 * Property reference that reads the boolean blockInteractionState field of a
 * SelectorContainerVMState.
 */
package app.ui;

public final class BlockInteractionStateProperty extends PropertyReference1Impl {
    public static final BlockInteractionStateProperty INSTANCE = new BlockInteractionStateProperty();

    public BlockInteractionStateProperty() {
        super(SelectorContainerVMState.class, "blockInteractionState", "getBlockInteractionState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any other type; the boolean is boxed because get returns
        // Object.
        return ((SelectorContainerVMState) obj).blockInteractionState;
    }
}
