/*
 * Property reference for TakoChatBotSharedState.returnTakoToAsk: the constructor records owner
 * class, name and getter signature; get casts its argument and returns the field, throwing
 * ClassCastException otherwise.
 */
package app.ui;

public final class ReturnToAskProperty extends PropertyReferenceBase {
    public static final ReturnToAskProperty INSTANCE = new ReturnToAskProperty();

    public ReturnToAskProperty() {
        super(TakoChatBotSharedState.class, "returnTakoToAsk", "getReturnTakoToAsk()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        TakoChatBotSharedState takoChatBotSharedState = (TakoChatBotSharedState) obj;
        Object event = takoChatBotSharedState.returnTakoToAsk;
        return event;
    }
}
