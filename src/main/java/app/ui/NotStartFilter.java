/*
 * Shared predicate that passes every effect item whose status is not START.
 */
package app.ui;

public final class NotStartFilter<T> implements Predicate2<EffectItem4> {
    public static final NotStartFilter NOT_START_FILTER = new NotStartFilter();

    @Override
    public final boolean test(EffectItem4 item) {
        return item.status != DownloadStatus4.START;
    }
}
