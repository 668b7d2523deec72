/*
 * Singleton property reference that reads the onRenderReadyEvent field of a CellEvents, registered
 * with the getOnRenderReadyEvent name and signature.
 */
package app.ui;

public final class RenderReadyEventGetter extends PropertyAccessor {
    public static final RenderReadyEventGetter INSTANCE = new RenderReadyEventGetter();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onRenderReadyEvent;
    }

    public RenderReadyEventGetter() {
        super(CellEvents.class, "onRenderReadyEvent", "getOnRenderReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
