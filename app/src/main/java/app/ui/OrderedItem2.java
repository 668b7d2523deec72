/*
 * Immutable name with a priority and an index; the constructor takes them as name, priority,
 * index.
 */
package app.ui;

public final class OrderedItem2 {
    public final int index;
    public final String name;
    public final int priority;

    public OrderedItem2(String name, int priority, int index) {
        this.name = name;
        this.priority = priority;
        this.index = index;
    }
}
