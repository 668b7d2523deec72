/*
 * Receiver that applies page results to a ContiguousPagedList's storage and then updates the
 * list's load states. An EMPTY result makes the list dispatch its empty state, a detached list
 * ignores results, and only result types 0 and 3 are accepted. A result arriving while storage is
 * empty is cut into pageSize chunks: the first chunk initializes storage, the remaining chunks are
 * inserted as pages, and a single insertion spanning the whole size is notified. A result arriving
 * when pages already exist is inserted as one page at its position offset.
 */
package app.ui;

import java.util.List;

public final class ContiguousReceiver extends PageResultReceiver {
    public final ContiguousPagedList owner;

    public ContiguousReceiver(ContiguousPagedList pagedList) {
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
        if (resultType != 0 && resultType != 3) {
            StringBuilder unknownType = StringBuilderUtils.newBuilder()
                    .append("unexpected resultType")
                    .append(resultType);
            throw new IllegalArgumentException(StringBuilderUtils.build(unknownType));
        }

        PagedStorage storage = this.owner.storage;
        boolean isEmpty = storage.pages.size() == 0;
        if (isEmpty) {
            PagedStorage targetStorage = owner.storage;
            int leadingNulls = page.leadingNulls;
            List items = page.items;
            int pageTrailingNulls = page.trailingNulls;
            int positionOffset = page.positionOffset;
            int pageSize = owner.config.pageSize;
            // Ceiling division: 45 items with pageSize 20 give 3 chunks of 20, 20 and 5 items.
            int pageCount = (items.size() + (pageSize - 1)) / pageSize;
            // The first chunk initializes the storage, the others are inserted as separate pages.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                int start = pageIndex * pageSize;
                List chunk = items.subList(start, Math.min(items.size(), (pageIndex + 1) * pageSize));
                if (pageIndex == 0) {
                    // The trailing count given to init covers the items outside the first chunk
                    // plus the page's trailing nulls, so the total size already spans the later
                    // chunks before they are inserted; for example, 45 items and 10 trailing nulls
                    // give 45+10-20=35.
                    targetStorage.init(leadingNulls, items.size() + pageTrailingNulls - chunk.size(), positionOffset, chunk);
                } else {
                    // Later chunks are placed at their absolute position, which is the chunk start
                    // plus leadingNulls.
                    targetStorage.insertPage(start + leadingNulls, chunk, null);
                }
            }
            owner.notifyInserted(0, targetStorage.size());
        } else {
            ContiguousPagedList list = owner;
            PagedStorage successStorage = list.storage;
            successStorage.insertPage(page.positionOffset, page.items,
                    (ContiguousPagedList) list);
        }

        ContiguousPagedList list = owner;
        if (list.loadStateHolder == null) {
            return;
        }

        // storage is the same object read before the insertion, so its size now includes the new
        // data.
        boolean stateIsEmpty = storage.size() == 0;
        boolean isPrependEnd = false;

        if (!stateIsEmpty && page.leadingNulls == 0 && page.positionOffset == 0) {
            isPrependEnd = true;
        }

        int listSize = list.size();
        boolean isAppendEnd = false;

        if (!stateIsEmpty) {
            if (resultType == 0) {
                isAppendEnd = page.trailingNulls == 0;
            } else if (resultType == 3) {
                // For type 3 the append end counts as reached once this page, read from
                // positionOffset, covers the list's size; for example, offset 80, pageSize 20 and
                // size 100 give true.
                isAppendEnd = page.positionOffset + list.config.pageSize >= listSize;
            }
        }

        boolean computedPrependEnd = isPrependEnd;
        boolean computedAppendEnd = isAppendEnd;
        owner.updateLoadStates(stateIsEmpty, computedPrependEnd, computedAppendEnd);
    }
}
