package app.ui;

/**
 * Sort key for ViewOrderComparator: priority first, then index.
 */
public final class OrderedItem2 {
    public final int index;
    public final String name;
    public final int priority;

    public OrderedItem2(String str, int i, int i2) {
        this.name = str;
        this.priority = i;
        this.index = i2;
    }
}
