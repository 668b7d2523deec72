/*
 * Describes the addTextAtCurrentCursorEvent property of InputStates by passing the owning class,
 * property name and getter signature to the superclass; the single shared INSTANCE reads the value
 * through get.
 */
package app.ui;

import X._18oh;

public final class AddTextAtCursorEventProperty extends _18oh {
    public static final AddTextAtCursorEventProperty INSTANCE;

    static {
        AddTextAtCursorEventProperty property = new AddTextAtCursorEventProperty();
        INSTANCE = property;
    }

    public AddTextAtCursorEventProperty() {
        super(InputStates.class, "addTextAtCurrentCursorEvent", "getAddTextAtCurrentCursorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not an InputStates.
        return ((InputStates) receiver).getAddTextAtCurrentCursorEvent();
    }
}
