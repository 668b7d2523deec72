/*
 * Singleton Mapper that reads contentImagePath from a DraftItem2; any other input type throws
 * ClassCastException.
 */
package app.ui;

public final class ItemFieldSelector<T, R> implements Mapper {
    public static final ItemFieldSelector INSTANCE = new ItemFieldSelector<>();

    @Override
    public final Object apply(Object obj) {
        DraftItem2 it = (DraftItem2) obj;
        return it.contentImagePath;
    }
}
