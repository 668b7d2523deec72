/*
 * Singleton property reference that reads keyboardingState from a TakoFragmentState rather than
 * from a message repository state.
 */
package app.ui;

public final class KeyboardingStateProperty extends PropertyReference {
    public static final KeyboardingStateProperty INSTANCE = new KeyboardingStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((TakoFragmentState) obj).keyboardingState;
    }

    public KeyboardingStateProperty() {
        super(TakoFragmentState.class, "keyboardingState", "getKeyboardingState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
