/*
 * Singleton accessor returning a CellEvents' onRenderReadyEvent field; an argument of any other
 * type fails the cast with ClassCastException.
 */
package app.ui;

public final class RenderReadyEventGetterB extends PropertyAccessor {
    public static final RenderReadyEventGetterB INSTANCE = new RenderReadyEventGetterB();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onRenderReadyEvent;
    }

    public RenderReadyEventGetterB() {
        super(CellEvents.class, "onRenderReadyEvent", "getOnRenderReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
