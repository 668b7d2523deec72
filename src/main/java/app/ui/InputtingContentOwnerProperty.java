/*
 * Property reference that reads the boolean isInputtingContent field of a DanmakuInputVMState. The
 * value comes back boxed, and any other receiver type fails the cast.
 */
package app.ui;

public final class InputtingContentOwnerProperty extends PropertyAccessor {
    public static final InputtingContentOwnerProperty INSTANCE = new InputtingContentOwnerProperty();

    public InputtingContentOwnerProperty() {
        super(DanmakuInputVMState.class, "isInputtingContent", "isInputtingContent()Z", 0);
    }
    @Override
    public final Object get(Object receiver) {
        return ((DanmakuInputVMState) receiver).isInputtingContent;
    }
}
