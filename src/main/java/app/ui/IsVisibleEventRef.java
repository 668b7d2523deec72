/*
 * Singleton property reference to FeedCellHolder's isVisible, with getter signature isVisible()Z.
 * get reads that field from a FeedCellHolder receiver.
 */
package app.ui;

public final class IsVisibleEventRef extends MemberPropertyRef {
    public static final IsVisibleEventRef INSTANCE = new IsVisibleEventRef();

    public IsVisibleEventRef() {
        super(FeedCellHolder.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).isVisible;
    }
}
