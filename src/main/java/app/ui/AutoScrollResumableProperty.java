/*
 * Singleton property reference whose get reads isAutoScrollResumable from a FeedCellHolder. Any
 * other argument type fails the cast.
 */
package app.ui;

public final class AutoScrollResumableProperty extends PropertyReference3 {
    public static final AutoScrollResumableProperty INSTANCE = new AutoScrollResumableProperty();

    public AutoScrollResumableProperty() {
        super(FeedCellHolder.class, "isAutoScrollResumable", "isAutoScrollResumable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedCellHolder) obj).isAutoScrollResumable;
    }
}
