/*
 * Receiver that applies item-keyed load results to an ItemKeyedPagedList's storage. Type 0
 * initializes storage from the page, notifies one insertion of the whole size and, when lastKey is
 * -1, centers lastKey on the loaded items. Type 2 prepends a page and type 1 appends one; each
 * adjusts the storage counts and calls the list's insertedAtFront or insertedAtEnd, and any other
 * type throws. EMPTY makes the list dispatch its empty state, and a detached list ignores results.
 * After a result is applied, load states are updated only when the list has a holder.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class ItemKeyedReceiver extends PageResultReceiver {
    public final ItemKeyedPagedList owner;

    public ItemKeyedReceiver(ItemKeyedPagedList pagedList) {
        super();
        this.owner = pagedList;
    }

    @Override
    public final void onPageResult(int resultType, PageResult3 page) {
        PageResult3 empty = PageResult3.EMPTY;
        if (page == empty) {
            this.owner.dispatchEmpty();
            return;
        }
        boolean detached = this.owner.isDetached();
        if (detached) {
            return;
        }
        List<Object> list = page.items;
        if (resultType != 0) {
            if (resultType != 1) {
                if (resultType != 2) {
                    StringBuilder unknownType = StringBuilderUtils.newBuilder()
                            .append("unexpected resultType ")
                            .append(resultType);
                    throw new IllegalArgumentException(StringBuilderUtils.build(unknownType));
                }

                ItemKeyedPagedList pagedList = owner;
                PagedStorage storage = pagedList.storage;
                int count = list.size();
                if (count != 0) {
                    // A prepended page of a different size keeps a fixed page size only if it is
                    // larger and the stored page is the only one, in which case its size is
                    // adopted; otherwise pageSize becomes -1, which makes the > 0 checks here skip
                    // it.
                    if (storage.pageSize > 0 && count != storage.pageSize) {
                        if (storage.pages.size() == 1 && count > storage.pageSize) {
                            storage.pageSize = count;
                        } else {
                            storage.pageSize = -1;
                        }
                    }

                    ListProtector.add(storage.pages, 0, list);
                    storage.storedCount += count;
                    // Prepended items first use up positionOffset, and the rest consume leading
                    // nulls; for example, offset 3 and 5 items leave offset 0, reduce
                    // leadingNullCount by 2 and call insertedAtFront(0, 3, 2).
                    int offsetChange = Math.min(storage.positionOffset, count);
                    int prependedDelta = count - offsetChange;
                    if (offsetChange != 0) {
                        storage.positionOffset -= offsetChange;
                    }

                    storage.leadingNullCount -= prependedDelta;
                    storage.prependedCount += count;
                    pagedList.insertedAtFront(storage.positionOffset, offsetChange, prependedDelta);
                }
            } else {
                ItemKeyedPagedList pagedList = owner;
                PagedStorage storage = pagedList.storage;
                int count = list.size();
                if (count != 0) {
                    if (storage.pageSize > 0) {
                        ArrayList pages = storage.pages;
                        // Appending keeps the page size only when the current last page is full
                        // and the new page is no larger; otherwise pageSize becomes -1.
                        if (((List) ListProtector.get(pages, pages.size() - 1)).size() != storage.pageSize || count > storage.pageSize) {
                            storage.pageSize = -1;
                        }
                    }

                    storage.pages.add(list);
                    storage.storedCount += count;
                    // Appended items first fill trailing nulls, and the rest are new.
                    // insertPosition is where the new page begins, since storedCount already
                    // includes it; for example, offset 0, 40 stored after adding 10 and 4 trailing
                    // nulls give insertedAtEnd(30, 4, 6).
                    int otherPageCount = Math.min(storage.trailingNullCount, count);
                    int insertCount = count - otherPageCount;
                    if (otherPageCount != 0) {
                        storage.trailingNullCount -= otherPageCount;
                    }

                    storage.appendedCount += count;
                    int insertPosition = storage.positionOffset + storage.storedCount - count;
                    pagedList.insertedAtEnd(insertPosition, otherPageCount, insertCount);
                }
            }
        } else {
            PagedStorage storage = owner.storage;
            int leadingNulls = page.leadingNulls;
            int trailingNulls = page.trailingNulls;
            int positionOffset = page.positionOffset;
            storage.init(leadingNulls, trailingNulls, positionOffset, list);
            owner.notifyInserted(0, storage.size());
            if (owner.lastKey == -1) {
                // Only list.size() is halved, so 5 leading nulls, offset 0 and 20 items give 15.
                owner.lastKey = page.leadingNulls + page.positionOffset + list.size() / 2;
            }
        }

        ItemKeyedPagedList pagedList = owner;
        if (pagedList.loadStateHolder == null) {
            return;
        }
        // Size is read after the result is applied, so isEmpty reflects the new data.
        int sizeValue = pagedList.storage.size();
        boolean isEmpty = sizeValue == 0;
        // An empty page in a direction means that end has been reached.
        boolean isPrependEnd = !isEmpty && resultType == 2 && page.items.isEmpty();
        boolean isAppendEnd = !isEmpty && resultType == 1 && page.items.isEmpty();
        owner.updateLoadStates(isEmpty, isPrependEnd, isAppendEnd);
    }
}
