package app.ui;

/**
 * Property reference to AssemHolder.onHolderSelectedEvent. get casts its argument, so any other
 * type throws ClassCastException.
 */
public final class OnHolderSelectedEventGetter extends PropertyReference3 {
    public static final OnHolderSelectedEventGetter INSTANCE = new OnHolderSelectedEventGetter();

    public OnHolderSelectedEventGetter() {
        super(AssemHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemHolder) obj).onHolderSelectedEvent;
    }
}
