/*
 * Property reference to LiveStateModel.requestShowKeyboard, shared through one INSTANCE. get casts
 * its argument to LiveStateModel and reads the field directly, and the super call records the
 * property name and its getter signature.
 */
package app.ui;

public final class RequestShowKeyboardProperty
    extends PropertyReference {
    public static final RequestShowKeyboardProperty INSTANCE;

    static {
        INSTANCE = new RequestShowKeyboardProperty();
    }

    public RequestShowKeyboardProperty() {
        super(LiveStateModel.class, "requestShowKeyboard",
                "getRequestShowKeyboard()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object methodOwner) {
        return ((LiveStateModel)methodOwner).requestShowKeyboard;
    }
}
