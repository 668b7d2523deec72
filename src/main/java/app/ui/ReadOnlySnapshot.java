/*
 * Frozen view of a paged list. It builds a new PagedStorage from the source's storage, takes the
 * source's executors and config, and sets no boundary callback. The data source, contiguity flag,
 * position and key are read once at construction. It reports itself as detached and immutable, and
 * loadAround and dispatchUpdatesSince do nothing.
 */
package app.ui;

public final class ReadOnlySnapshot<T> extends HostEvent2<T> {
    public final boolean contiguous;
    public final DataSource8<?, T> dataSource;
    public final Object key;

    public ReadOnlySnapshot(HostEvent2<T> list) {
        super(new PagedStorage<>(list.storage), list.mainThreadExecutor, list.backgroundExecutor, null, list.config);
        this.dataSource = list.getDataSource();
        this.contiguous = list.isContiguous();
        this.lastKey = list.lastKey;
        this.key = list.getLastKey();
    }

    @Override
    public final void dispatchUpdatesSince(HostEvent2 hostEvent2, PagedListCallback pagedListCallback) {
    }

    @Override
    public final DataSource8<?, T> getDataSource() {
        return this.dataSource;
    }

    @Override
    public final Object getLastKey() {
        return this.key;
    }

    @Override
    public final boolean isContiguous() {
        return this.contiguous;
    }

    @Override
    public final boolean isDetached() {
        return true;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }

    @Override
    public final void loadAround(int i) {
    }
}
