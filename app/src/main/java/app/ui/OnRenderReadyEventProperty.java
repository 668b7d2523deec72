package app.ui;

/**
 * Property reference to CellEvents.onRenderReadyEvent; any other receiver type fails the cast.
 */
public final class OnRenderReadyEventProperty extends PropertyReference {
    public static final OnRenderReadyEventProperty INSTANCE = new OnRenderReadyEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onRenderReadyEvent;
    }

    public OnRenderReadyEventProperty() {
        super(CellEvents.class, "onRenderReadyEvent", "getOnRenderReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
