/*
 * Singleton property reference whose get reads itemDeleteEvent from an OfflineModeVideoListState;
 * passing any other state type throws ClassCastException.
 */
package app.ui;

public final class ItemDeleteEventPropertyC extends PropertyReference3 {
    public static final ItemDeleteEventPropertyC INSTANCE = new ItemDeleteEventPropertyC();

    @Override
    public final Object get(Object obj) {
        return ((OfflineModeVideoListState) obj).itemDeleteEvent;
    }

    public ItemDeleteEventPropertyC() {
        super(OfflineModeVideoListState.class, "itemDeleteEvent", "getItemDeleteEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
