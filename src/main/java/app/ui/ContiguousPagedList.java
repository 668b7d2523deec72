/*
 * Paged list that divides positions into fixed-size pages held in PagedStorage and fetches missing
 * pages on a background executor. The constructor records the start position and emits an empty
 * result if the source is already invalid. Otherwise it builds a ContiguousPager whose
 * ContiguousReceiver writes results back into this list's storage. loadAround turns an access
 * position into a page range, allocates that range, marks each unfetched slot with a placeholder
 * and queues one fetch per page. dispatchUpdatesSince reports runs of pages this list holds that a
 * snapshot of it lacks.
 */
package app.ui;

import Y.ARunnableS44S0101000_34;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.concurrent.Executor;

public final class ContiguousPagedList<V> extends HostEvent2<V> {
    public final ContiguousDataSource<V> dataSource;
    public final ContiguousReceiver receiver;

    public ContiguousPagedList(ContiguousDataSource<V> dataSource,
                               Executor mainExecutor,
                               Executor backgroundExecutor,
                               FetchNotifier<V> boundaryCallback,
                               PagedListConfig config,
                               int i) {
        super(new PagedStorage<>(), mainExecutor, backgroundExecutor, boundaryCallback, config);
        this.receiver = new ContiguousReceiver(this);
        this.dataSource = dataSource;
        int pageSize = this.config.pageSize;
        // lastKey keeps the requested start position, and getLastKey returns it as is.
        lastKey = i;
        if (dataSource.isInvalid()) {
            dispatchEmpty();
            return;
        }
        // The aligned start position is computed but its result is not used.
        int alignedKey = i - (Math.max(Math.round(this.config.initialLoadSizeHint / pageSize), 2) * pageSize / 2);
        Math.max(0, Math.round(alignedKey / pageSize) * pageSize);
        Executor executor = mainThreadExecutor;
        ContiguousPager pager = new ContiguousPager(dataSource, pageSize, receiver);
        dataSource.attachCallback();
        FetchState2 fetchState = pager.fetchState;
        // The pager's fetch executor is set to the main thread executor while holding the fetch
        // state's lock, so the write is synchronized with other code that takes that lock.
        synchronized (fetchState.lock) {
            fetchState.fetchExecutor = executor;
        }
    }

    @Override
    public final void dispatchUpdatesSince(HostEvent2 event, PagedListCallback callback) {
        PagedStorage otherStorage = event.storage;
        if (otherStorage.isEmpty() || storage.size() != otherStorage.size()) {
            throw new IllegalArgumentException("Invalid snapshot provided - doesn't appear to be a snapshot of this PagedList");
        }
        int pageSize = config.pageSize;
        PagedStorage storage = this.storage;
        // offset is the page number of the first stored page; for example, positionOffset 40 with
        // pageSize 20 gives page 2.
        int offset = storage.positionOffset / pageSize;
        int pageCount = storage.pages.size();
        for (int i = 0; i < pageCount; i++) {
            int index = offset + i;
            int count = 0;
            // Count the run of pages that are present here but not in the snapshot.
            for (int j = 0; j < storage.pages.size(); j++) {
                int pageIndex = index + j;
                boolean hasNonEmptyPage = storage.isTilePresent(pageSize, pageIndex);
                if (!hasNonEmptyPage) {
                    break;
                }
                if (otherStorage.isTilePresent(pageSize, pageIndex)) {
                    break;
                }
                count++;
            }
            if (count > 0) {
                // Each run is reported as one change covering count whole pages, starting at item
                // index*pageSize, and i then skips the run, with the loop's i++ adding the last
                // step. For example, if pages 2 and 3 are present only here and pageSize is 20,
                // the call is onChanged(40, 40).
                callback.onChanged(index * pageSize, count * pageSize);
                i += count - 1;
            }
        }
    }

    @Override
    public final DataSource8<?, V> getDataSource() {
        return dataSource;
    }

    @Override
    public final Object getLastKey() {
        return lastKey;
    }

    @Override
    public final boolean isContiguous() {
        return false;
    }

    @Override
    public final void loadAround(int index) {
        PagedStorage storage = this.storage;
        PagedListConfig config = this.config;
        int prefetchDistance = config.prefetchDistance;
        int pageSize = config.pageSize;
        // A changed page size is accepted only if it grows, and only while exactly one page with
        // no trailing nulls is stored; any other change throws.
        if (pageSize != storage.pageSize) {
            if (pageSize < storage.pageSize) {
                throw new IllegalArgumentException("Page size cannot be reduced");
            }
            if (storage.pages.size() != 1 || storage.trailingNullCount != 0) {
                throw new IllegalArgumentException("Page size can change only if last page is only one present");
            }
            storage.pageSize = pageSize;
        }
        int total = storage.size();
        // Example: 95 items, pageSize 20, prefetchDistance 10 and index 50 give totalPages 5,
        // start 40/20=2 and end 60/20=3, so pages 2 and 3 are allocated and checked. A negative
        // start truncates toward zero and is then clamped to 0.
        int totalPages = (total + storage.pageSize - 1) / storage.pageSize;
        int start = index - prefetchDistance;
        start = Math.max(start / storage.pageSize, 0);
        int end = (index + prefetchDistance) / storage.pageSize;
        end = Math.min(end, totalPages - 1);
        storage.allocatePageRange(start, end);
        int firstLoadedIndex = storage.positionOffset / storage.pageSize;
        for (int i = start; i <= end; i++) {
            // pages is indexed from the first stored page, so the absolute page number i is
            // shifted down by firstLoadedIndex.
            int pageIndex = i - firstLoadedIndex;
            Object page = ListProtector.get(storage.pages, pageIndex);
            if (page == null) {
                // Mark the page as requested before fetching it.
                ListProtector.set(storage.pages, pageIndex, PagedStorage.PLACEHOLDER);
                prefetchPage(i);
            }
        }
    }

    /**
     * The runnable built from the page index and this list goes to the background executor, so no
     * fetch happens on the calling thread.
     */
    public final void prefetchPage(int pageIndex) {
        ARunnableS44S0101000_34 task = new ARunnableS44S0101000_34(pageIndex, this, 1);
        backgroundExecutor.execute(task);
    }
}
