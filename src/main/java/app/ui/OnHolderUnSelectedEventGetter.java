package app.ui;

/**
 * Property reference to AssemHolder.onHolderUnSelectedEvent. get throws ClassCastException for any
 * other type.
 */
public final class OnHolderUnSelectedEventGetter extends PropertyReference3 {
    public static final OnHolderUnSelectedEventGetter INSTANCE = new OnHolderUnSelectedEventGetter();

    public OnHolderUnSelectedEventGetter() {
        super(AssemHolder.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemHolder) obj).onHolderUnSelectedEvent;
    }
}
