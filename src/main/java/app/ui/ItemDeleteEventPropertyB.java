/*
 * Singleton property reference for FeedSkylightListState.itemDeleteEvent. It reads the field
 * directly and declares it as an AssemEvent in the signature.
 */
package app.ui;

public final class ItemDeleteEventPropertyB extends PropertyReference3 {
    public static final ItemDeleteEventPropertyB INSTANCE = new ItemDeleteEventPropertyB();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).itemDeleteEvent;
    }

    public ItemDeleteEventPropertyB() {
        super(FeedSkylightListState.class, "itemDeleteEvent", "getItemDeleteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
