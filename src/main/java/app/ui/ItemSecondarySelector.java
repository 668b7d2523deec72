/*
 * Singleton Mapper that reads filePath from a CloudDraftRecord; any other input type throws
 * ClassCastException.
 */
package app.ui;

public final class ItemSecondarySelector<T, R> implements Mapper {
    public static final ItemSecondarySelector INSTANCE = new ItemSecondarySelector<>();

    @Override
    public final Object apply(Object obj) {
        CloudDraftRecord it = (CloudDraftRecord) obj;
        return it.filePath;
    }
}
