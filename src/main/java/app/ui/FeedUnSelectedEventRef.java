/*
 * Singleton property reference to FeedCellHolder's onHolderUnSelectedEvent, carrying its getter
 * signature. get casts the receiver to FeedCellHolder and returns that field directly.
 */
package app.ui;

public final class FeedUnSelectedEventRef extends MemberPropertyRef {
    public static final FeedUnSelectedEventRef INSTANCE = new FeedUnSelectedEventRef();

    public FeedUnSelectedEventRef() {
        super(FeedCellHolder.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).onHolderUnSelectedEvent;
    }
}
