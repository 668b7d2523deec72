/*
 * Shared singleton property reference whose get returns the openKeyboard field of an
 * EditPanelStates instance passed as a plain Object.
 */
package app.ui;

public final class OpenKeyboardEventRef extends PropertyReference {

    public static final OpenKeyboardEventRef INSTANCE = new OpenKeyboardEventRef();

    public OpenKeyboardEventRef() {
        super(EditPanelStates.class, "openKeyboard", "getOpenKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).openKeyboard;
    }
}
