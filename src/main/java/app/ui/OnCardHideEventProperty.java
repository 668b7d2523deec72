/*
 * Property reference to CardEventHolder.onCardHideEvent; get casts the receiver and returns that
 * event field, and INSTANCE is the shared reference object.
 */
package app.ui;

public final class OnCardHideEventProperty extends PropertyReferenceBase {
    public static final OnCardHideEventProperty INSTANCE = new OnCardHideEventProperty();

    public OnCardHideEventProperty() {
        super(CardEventHolder.class, "onCardHideEvent", "getOnCardHideEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardEventHolder) obj).onCardHideEvent;
    }
}
