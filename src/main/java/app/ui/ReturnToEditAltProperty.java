/*
 * Property reference for TakoChatBotSharedState.returnTakoToEdit: the constructor records owner
 * class, name and getter signature, and get casts its argument and returns the field, throwing
 * ClassCastException otherwise.
 */
package app.ui;

public final class ReturnToEditAltProperty extends PropertyReferenceBase {
    public static final ReturnToEditAltProperty INSTANCE = new ReturnToEditAltProperty();

    public ReturnToEditAltProperty() {
        super(TakoChatBotSharedState.class, "returnTakoToEdit", "getReturnTakoToEdit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        TakoChatBotSharedState takoChatBotSharedState = (TakoChatBotSharedState) obj;
        Object event = takoChatBotSharedState.returnTakoToEdit;
        return event;
    }
}
