/*
 * Singleton property reference whose get reads the itemDeleteEvent field of a
 * FeedSkylightListState; any other argument type throws ClassCastException.
 */
package app.ui;

public final class ItemDeleteEventPropertyA extends PropertyReference3 {
    public static final ItemDeleteEventPropertyA INSTANCE = new ItemDeleteEventPropertyA();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).itemDeleteEvent;
    }

    public ItemDeleteEventPropertyA() {
        super(FeedSkylightListState.class, "itemDeleteEvent", "getItemDeleteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
