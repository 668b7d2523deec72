package app.ui;

/**
 * Same reference as OnHolderUnSelectedEventGetter. The descriptor names the getter and its
 * AssemEvent return type.
 */
public final class OnHolderUnSelectedEventCopyGetter extends PropertyReference3 {
    public static final OnHolderUnSelectedEventCopyGetter INSTANCE = new OnHolderUnSelectedEventCopyGetter();

    public OnHolderUnSelectedEventCopyGetter() {
        super(AssemHolder.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemHolder) obj).onHolderUnSelectedEvent;
    }
}
