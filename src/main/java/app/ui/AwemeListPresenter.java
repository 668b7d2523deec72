/*
 * Keyed store that loads pages of Aweme items and folds each page into mData according to
 * mListQueryType. Type 1 replaces the stored items, and type 4 appends only items not already
 * loaded. getItems and isHasMore read back whatever is stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AwemeListPresenter<T extends ListData<T>> extends BaseKeyedStore<Aweme, T> {
    public final void loadData() {
        // Work runs on the IO scheduler, and the result reaches a SearchLoadObserver on the main
        // thread; loading more and refreshing both take this same path.
        ApiCall2.wrap(getObservable()).subscribeOn(IoScheduler2.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new SearchLoadObserver((AwemeListPresenter) this));
    }

    public abstract Observable4<T> getObservable();

    @Override
    public final boolean checkParams(Object... params) {
        // There is no parameter check, so any arguments, including none, are accepted.
        return true;
    }

    @Override
    public void handleData(T data) {
        List list = data != null ? data.getList() : null;
        T current = (T) this.mData;
        List existing;
        // Falls back to an empty list when nothing is stored yet, so the duplicate filter below
        // finds no matches.
        if (current == null || (existing = current.getList()) == null) {
            existing = new ArrayList();
        }
        // On an empty page, type 1 stores the empty page and clears the stored data. Every other
        // type keeps earlier items when nothing arrives.
        if (list == null || list.isEmpty()) {
            if (this.mListQueryType == 1) {
                this.mData = data;
                if (data != null) {
                    data.clear();
                }
            }
            if (this.mListQueryType == 1) {
                T stored = (T) this.mData;
                if (stored != null) {
                    stored.clear();
                }
            }
        } else {
            // Except on refresh, drop incoming items that are already loaded
            if (this.mListQueryType != 1) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // indexOf compares with equals; for example, stored [A, B] and incoming [B, C]
                    // leaves incoming as [C].
                    if (existing.indexOf(it.next()) >= 0) {
                        it.remove();
                    }
                }
            }
            final int i = this.mListQueryType;
            if (i != 1) {
                // Type 4 appends the filtered items and then merges the rest of the page, so
                // stored [A, B] plus [C] becomes [A, B, C]. Types other than 1 and 4 store nothing
                // here.
                if (i == 4) {
                    T stored = (T) this.mData;
                    List list2 = stored.getList();
                    if (list2 != null) {
                        list2.addAll(list);
                    }
                    stored.merge(data);
                }
            } else {
                // Refresh replaces the contents of the stored item list with the incoming page
                // while keeping the same list object, or adopts the page whole when nothing is
                // stored.
                T stored = (T) this.mData;
                if (stored != null) {
                    List list3 = stored.getList();
                    if (list3 != null) {
                        list3.clear();
                        list3.addAll(list);
                    }
                    stored.merge(data);
                } else {
                    this.mData = data;
                }
            }
            // Each incoming item is stamped with the current search id from SearchModelProvider,
            // or with an empty string when none is available.
            for (Aweme aweme : (List<Aweme>) list) {
                final SearchCommonResultData searchCommonResultData = SearchModelProvider.getConfig();
                String searchId = searchCommonResultData != null ? searchCommonResultData.getSearchId() : null;
                aweme.setRequestId(searchId != null ? searchId : "");
            }
        }
    }

    @Override
    public final List<Aweme> getItems() {
        T current = (T) this.mData;
        List<Aweme> list = current != null ? current.getList() : null;
        // A fresh empty list is returned when no data is stored, so edits made to it are not kept.
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public final boolean isHasMore() {
        T current = (T) this.mData;
        // Only a hasMore value of exactly 1 counts, and null data means there is no more.
        return current != null && current.getHasMore() == 1;
    }

    @Override
    public final void loadMoreList(Object... params) {
        loadData();
    }

    @Override
    public final void refreshList(Object... params) {
        loadData();
    }
}
