/*
 * Singleton reference to TakoFragmentState's firstTimeShowKeyboardState, typed as an AssemEvent by
 * the registered getter signature; get casts the state and returns that field.
 */
package app.ui;

public final class FirstTimeKeyboardStateProperty extends StatePropertyReference {
    public static final FirstTimeKeyboardStateProperty INSTANCE = new FirstTimeKeyboardStateProperty();

    public FirstTimeKeyboardStateProperty() {
        super(TakoFragmentState.class, "firstTimeShowKeyboardState", "getFirstTimeShowKeyboardState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoFragmentState) obj).firstTimeShowKeyboardState;
    }
}
