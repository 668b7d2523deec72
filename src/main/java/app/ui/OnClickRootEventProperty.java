/*
 * Reference object for the onClickRootEvent field of CardEventHolder; get reads it from the cast
 * receiver, and INSTANCE is shared.
 */
package app.ui;

public final class OnClickRootEventProperty extends PropertyReferenceBase {
    public static final OnClickRootEventProperty INSTANCE = new OnClickRootEventProperty();

    public OnClickRootEventProperty() {
        super(CardEventHolder.class, "onClickRootEvent", "getOnClickRootEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardEventHolder) obj).onClickRootEvent;
    }
}
