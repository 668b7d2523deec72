/*
 * A property reference that returns the closeKeyboard value of an EditorProAIGCGeneratePanelStates
 * object. One shared INSTANCE serves all callers, and get fails on any other argument type.
 */
package app.ui;

public final class CloseKeyboardProperty extends PropertyReferenceBase {
    public static final CloseKeyboardProperty INSTANCE = new CloseKeyboardProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).closeKeyboard;
    }

    public CloseKeyboardProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "closeKeyboard", "getCloseKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
