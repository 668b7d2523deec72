/*
 * Shared singleton property reference whose get returns the closeKeyboard field of an
 * EditPanelStates instance passed as a plain Object.
 */
package app.ui;

public final class CloseKeyboardEventRef extends PropertyReference {

    public static final CloseKeyboardEventRef INSTANCE = new CloseKeyboardEventRef();

    public CloseKeyboardEventRef() {
        super(EditPanelStates.class, "closeKeyboard", "getCloseKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).closeKeyboard;
    }
}
