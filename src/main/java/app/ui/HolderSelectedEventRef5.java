/*
 * Singleton property reference to FeedCellHolder's onHolderSelectedEvent, carrying its getter
 * signature. get casts the receiver to FeedCellHolder and returns that field directly.
 */
package app.ui;

public final class HolderSelectedEventRef5 extends MemberPropertyRef {
    public static final HolderSelectedEventRef5 INSTANCE = new HolderSelectedEventRef5();

    public HolderSelectedEventRef5() {
        super(FeedCellHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).onHolderSelectedEvent;
    }
}
