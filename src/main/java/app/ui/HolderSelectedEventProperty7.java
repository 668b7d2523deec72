/*
 * Singleton property reference for FeedCellHolder.onHolderSelectedEvent. Its get casts the
 * argument to FeedCellHolder and returns that field.
 */
package app.ui;

public final class HolderSelectedEventProperty7 extends PropertyReference3 {
    public static final HolderSelectedEventProperty7 INSTANCE = new HolderSelectedEventProperty7();

    public HolderSelectedEventProperty7() {
        super(FeedCellHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).onHolderSelectedEvent;
    }
}
