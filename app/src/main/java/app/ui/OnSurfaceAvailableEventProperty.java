package app.ui;

/**
 * Property reference to CellEvents.onSurfaceAvailableEvent; any other receiver type fails the
 * cast.
 */
public final class OnSurfaceAvailableEventProperty extends PropertyReference {
    public static final OnSurfaceAvailableEventProperty INSTANCE = new OnSurfaceAvailableEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onSurfaceAvailableEvent;
    }

    public OnSurfaceAvailableEventProperty() {
        super(CellEvents.class, "onSurfaceAvailableEvent", "getOnSurfaceAvailableEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
