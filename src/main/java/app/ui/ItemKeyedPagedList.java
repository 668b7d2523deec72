/*
 * Paged list that grows contiguous item-keyed data outward from an initial load, adding items
 * before the first stored item and after the last. The constructor starts loadInitial with the
 * config's sizes and hands results to an ItemKeyedReceiver through the main thread executor.
 * loadAround records how many items are still wanted in each direction. requestPrepend and
 * requestAppend queue at most one background fetch per direction, keyed on the edge item.
 * insertedAtFront and insertedAtEnd, called by the receiver, subtract what arrived, clear the
 * queued flag, fire change and insert notifications, and request again while demand remains.
 */
package app.ui;

import Y.ARunnableS39S0201000_34;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ItemKeyedPagedList<K, V> extends HostEvent2<V> {
    public final KeyedDataSource<K, V> dataSource;
    public final ItemKeyedReceiver receiver;
    /**
     * Set when a fetch is queued in that direction and cleared when its result is inserted, which
     * keeps each direction to one outstanding request.
     */
    public boolean prependEnqueued;
    public boolean appendEnqueued;
    /**
     * Outstanding item demand for each direction; loadAround raises it and each inserted result
     * lowers it.
     */
    public int prependItemsRequested;
    public int appendItemsRequested;

    public ItemKeyedPagedList(
            KeyedDataSource<K, V> dataSource,
            Executor mainExecutor,
            Executor backgroundExecutor,
            FetchNotifier<V> boundaryCallback,
            PagedListConfig config,
            K key,
            int i
    ) {
        super(new PagedStorage<>(), mainExecutor, backgroundExecutor, boundaryCallback, config);
        this.prependEnqueued = false;
        this.appendEnqueued = false;
        this.prependItemsRequested = 0;
        this.appendItemsRequested = 0;
        this.receiver = new ItemKeyedReceiver(this);
        this.dataSource = dataSource;
        // lastKey holds a position here; getLastKey turns it into a key through the data source.
        lastKey = i;
        if (dataSource.isInvalid()) {
            dispatchEmpty();
        } else {
            PagedListConfig pagedListConfig = this.config;
            dataSource.loadInitial(key, pagedListConfig.initialLoadSizeHint, pagedListConfig.pageSize, pagedListConfig.enablePlaceholders, mainThreadExecutor, this.receiver);
        }
    }

    @Override
    public final void dispatchUpdatesSince(HostEvent2 event, PagedListCallback callback) {
        PagedStorage otherStorage = event.storage;
        // other1 and other2 are the numbers of items appended and prepended since the snapshot;
        // both must be non-negative, and the snapshot's nulls, offset and stored count must
        // account for them exactly.
        int other1 = this.storage.appendedCount - otherStorage.appendedCount;
        int other2 = this.storage.prependedCount - otherStorage.prependedCount;
        int other3 = otherStorage.trailingNullCount;
        int other4 = otherStorage.positionOffset;
        if (otherStorage.isEmpty() || other1 < 0 || other2 < 0 || this.storage.trailingNullCount != Math.max(other3 - other1, 0) || this.storage.positionOffset != Math.max(other4 - other2, 0) || this.storage.storedCount != otherStorage.storedCount + other1 + other2) {
            throw new IllegalArgumentException("Invalid snapshot provided - doesn't appear to be a snapshot of this PagedList");
        }
        if (other1 != 0) {
            // Appended items first fill the snapshot's trailing nulls, reported as changes after
            // its stored items, and any excess is reported as insertions; for example, 3 trailing
            // nulls, 5 appended, offset 10 and 20 stored give onChanged(30, 3) and onInserted(33,
            // 2).
            int other5 = Math.min(other3, other1);
            int other6 = other1 - other5;
            int other7 = other4 + otherStorage.storedCount;
            if (other5 != 0) {
                callback.onChanged(other7, other5);
            }
            if (other6 != 0) {
                callback.onInserted(other5 + other7, other6);
            }
        }
        if (other2 != 0) {
            // Prepended items are reported as changes at the snapshot's offset, up to that offset,
            // and any excess is reported as an insertion at 0.
            int other8 = Math.min(other4, other2);
            int other9 = other2 - other8;
            if (other8 != 0) {
                callback.onChanged(other4, other8);
            }
            if (other9 != 0) {
                callback.onInserted(0, other9);
            }
        }
    }

    @Override
    public final DataSource8<?, V> getDataSource() {
        return this.dataSource;
    }

    @Override
    public final Object getLastKey() {
        Object lastKey = this.dataSource.keyOf(this.lastKey);
        return lastKey;
    }

    @Override
    public final boolean isContiguous() {
        return true;
    }

    @Override
    public final void loadAround(int i) {
        int prefetchDistance = this.config.prefetchDistance;
        PagedStorage storage = this.storage;
        int offset = storage.positionOffset;
        int stored = storage.storedCount;
        // appendCount is how far i plus the prefetch distance reaches past the last stored
        // position, and other2 is how far the prefetch distance reaches before the first stored
        // item. For example, offset 0, 50 stored, distance 10 and i=45 give an append of 5 and a
        // prepend of -35.
        int appendCount = (i + prefetchDistance) - (offset + stored);
        int other1 = i - offset;
        int other2 = prefetchDistance - other1;
        // Demand only grows here, because the larger of the new need and the old count is kept, so
        // an earlier larger request is not lost.
        int max1 = Math.max(other2, this.prependItemsRequested);
        this.prependItemsRequested = max1;
        if (max1 > 0) {
            requestPrepend();
        }

        int max2 = Math.max(appendCount, this.appendItemsRequested);
        this.appendItemsRequested = max2;
        if (max2 > 0) {
            requestAppend();
        }
    }

    public final void insertedAtEnd(int i, int i2, int i3) {
        // i2 items replaced placeholders and i3 were newly inserted, and both reduce the demand.
        // The flag is cleared before the check so that requestAppend can queue the next fetch.
        int reqCount = this.appendItemsRequested - i2 - i3;
        this.appendItemsRequested = reqCount;
        this.appendEnqueued = false;
        if (reqCount > 0) {
            requestAppend();
        }
        notifyChanged(i, i2);
        notifyInserted(i + i2, i3);
    }

    public final void insertedAtFront(int i, int i2, int i3) {
        int reqCount = this.prependItemsRequested - i2 - i3;
        this.prependItemsRequested = reqCount;
        this.prependEnqueued = false;
        if (reqCount > 0) {
            requestPrepend();
        }
        notifyChanged(i, i2);
        notifyInserted(0, i3);
        // Items inserted at index 0 shift every stored position, so lastKey and the first and last
        // positions move forward by i3.
        this.lastKey = i3 + this.lastKey;
        this.firstPosition = i3 + this.firstPosition;
        this.lastPosition = i3 + this.lastPosition;
    }

    public final void requestAppend() {
        if (this.appendEnqueued) {
            return;
        }
        // The fetch is keyed on the last item of the last page, so pages must not be empty; the
        // flag stays set until insertedAtEnd clears it, and repeat calls return early until then.
        this.appendEnqueued = true;
        PagedStorage<V> storage = this.storage;
        int lastIndex = storage.positionOffset + storage.storedCount - 1;
        int index = lastIndex + storage.leadingNullCount;
        ArrayList<List<V>> pages = storage.pages;
        List<V> lastPage = ListProtector.get(pages, pages.size() - 1);
        Object lastItemOrNull = ListProtector.get(lastPage, lastPage.size() - 1);
        ARunnableS39S0201000_34 asyncTask = new ARunnableS39S0201000_34(lastItemOrNull, this, index, 3);
        this.backgroundExecutor.execute(asyncTask);
    }

    public final void requestPrepend() {
        if (this.prependEnqueued) {
            return;
        }
        this.prependEnqueued = true;
        PagedStorage<V> storage = this.storage;
        // Mirrors requestAppend, keyed on the first item of the first page and that item's index,
        // and passing 2 instead of 3.
        int firstIndex = storage.positionOffset + storage.leadingNullCount;
        ArrayList<List<V>> pages = storage.pages;
        List<V> firstPage = ListProtector.get(pages, 0);
        Object prependItem = ListProtector.get(firstPage, 0);
        ARunnableS39S0201000_34 asyncTask = new ARunnableS39S0201000_34(prependItem, this, firstIndex, 2);
        this.backgroundExecutor.execute(asyncTask);
    }
}
