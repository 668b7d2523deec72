/*
 * Shared reference for the onCardShowEvent property of CardEventHolder, whose get returns that
 * field from the cast receiver object.
 */
package app.ui;

public final class OnCardShowEventProperty extends PropertyReferenceBase {
    public static final OnCardShowEventProperty INSTANCE = new OnCardShowEventProperty();

    public OnCardShowEventProperty() {
        super(CardEventHolder.class, "onCardShowEvent", "getOnCardShowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardEventHolder) obj).onCardShowEvent;
    }
}
