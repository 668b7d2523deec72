/*
 * Describes CardEventHolder.onClickButtonEvent as a property reference; get casts its argument and
 * returns the event field, and INSTANCE holds one shared copy.
 */
package app.ui;

public final class OnClickButtonEventProperty extends PropertyReferenceBase {
    public static final OnClickButtonEventProperty INSTANCE = new OnClickButtonEventProperty();

    public OnClickButtonEventProperty() {
        super(CardEventHolder.class, "onClickButtonEvent", "getOnClickButtonEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardEventHolder) obj).onClickButtonEvent;
    }
}
