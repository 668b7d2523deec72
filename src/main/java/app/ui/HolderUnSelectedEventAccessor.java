/*
 * Singleton property reference whose get casts the argument to FeedCellHolder and returns its
 * onHolderUnSelectedEvent field. An argument of another type fails the cast.
 */
package app.ui;

public final class HolderUnSelectedEventAccessor extends PropertyReference3 {
    public static final HolderUnSelectedEventAccessor INSTANCE = new HolderUnSelectedEventAccessor();

    public HolderUnSelectedEventAccessor() {
        super(FeedCellHolder.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).onHolderUnSelectedEvent;
    }
}
