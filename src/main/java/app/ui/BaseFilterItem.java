/*
 * Gives every filter item an id made of its runtime class's simple name plus the value of a
 * counter shared by all subclasses, e.g. CommentFilterItem0 when no item was built before it.
 */
package app.ui;

public abstract class BaseFilterItem {
    public static int instanceCounter;
    public String id;
    public FilterItemOwner owner;

    public BaseFilterItem() {
        String simpleName = getClass().getSimpleName();
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append(simpleName);
        int i = instanceCounter;
        instanceCounter = i + 1;
        sb.append(i);
        this.id = StringBuilderPool.toStringAndRelease(sb);
    }
}
