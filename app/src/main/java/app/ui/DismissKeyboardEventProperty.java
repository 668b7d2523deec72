package app.ui;

/**
 * Shared reference to SelectorSearchBarVMState.dismissKeyboardEvent; get throws ClassCastException
 * for any other receiver type.
 */
public final class DismissKeyboardEventProperty extends PropertyReference {

    public static final DismissKeyboardEventProperty INSTANCE = new DismissKeyboardEventProperty();

    public DismissKeyboardEventProperty() {
        super(SelectorSearchBarVMState.class, "dismissKeyboardEvent", "getDismissKeyboardEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorSearchBarVMState) receiver).getDismissKeyboardEvent();
    }
}
