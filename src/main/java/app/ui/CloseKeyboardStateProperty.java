/*
 * The same kind of property reference, but it reads closeKeyboard from an AIPlaygroundPromptState.
 * It is exposed as one shared INSTANCE, and its name and getter signature are passed to the base
 * class.
 */
package app.ui;

public final class CloseKeyboardStateProperty extends PropertyReferenceBase {
    public static final CloseKeyboardStateProperty INSTANCE = new CloseKeyboardStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundPromptState) obj).closeKeyboard;
    }

    public CloseKeyboardStateProperty() {
        super(AIPlaygroundPromptState.class, "closeKeyboard", "getCloseKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
