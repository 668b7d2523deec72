/*
 * Singleton reference to the onHolderUnSelectedEvent property. get reads that field from the
 * argument after casting it to FeedCellHolder.
 */
package app.ui;

public final class HolderUnSelectedEventProperty5 extends PropertyReference3 {
    public static final HolderUnSelectedEventProperty5 INSTANCE = new HolderUnSelectedEventProperty5();

    public HolderUnSelectedEventProperty5() {
        super(FeedCellHolder.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).onHolderUnSelectedEvent;
    }
}
