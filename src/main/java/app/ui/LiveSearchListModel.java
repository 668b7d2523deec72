/*
 * Loads live search results page by page into the inherited list model. refreshList and
 * loadMoreList each build a SearchRequestParam asking for 20 results, wrap it in a
 * LiveSearchRequestTask, keep it as requestTask and run it through TaskManager on mHandler.
 * handleData then takes the returned SearchLiveList. For query type 1 it replaces mData and the
 * items, and for query type 4 it appends through appendPage. An empty or null result sets hasMore
 * to false on any existing data.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam;
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveList;
import com.ss.android.ugc.aweme.search.pages.result.livesearch.core.model.SearchLiveStruct;

import java.util.ArrayList;
import java.util.List;

public final class LiveSearchListModel extends BaseSearchListModel<SearchLiveStruct, SearchLiveList> {
    /**
     * Sent only by refreshList; the same request slot is null in loadMoreList.
     */
    public String atEmoteList;
    /**
     * Sent by both requests, with null replaced by an empty string.
     */
    public String cancelableOnTouchOutside;

    @Override
    public final int getPageType() {
        return 7;
    }

    @Override
    public final boolean isHasMore() {
        // Reports no more pages until some data has been loaded.
        SearchLiveList t = this.mData;
        return t != null && t.hasMore;
    }

    @Override
    public final void loadMoreList(Object... objArr) {
        String keyword = getKeyword(new Object[]{objArr});
        boolean isDataEmpty = isDataEmpty();
        // The first page starts at cursor 0; later pages continue from the cursor that the last
        // response stored in mData.
        long j = 0;
        if (!isDataEmpty) {
            j = this.mData.cursor;
        }
        String str = this.searchWord;
        String str2 = "";
        // A null searchWord is sent as an empty string, not as null.
        if (str == null) {
            str = str2;
        }
        String str3 = this.cancelableOnTouchOutside;
        if (str3 != null) {
            str2 = str3;
        }
        int i = this.boardsAbility;
        String str4 = this.dataChannel;
        String str5 = this.anchorId;
        Integer num = null;
        // The request carries 1 when compliance restriction is on and null otherwise.
        if (ComplianceServiceProvider.getComplianceBusinessService().isRestricted()) {
            num = 1;
        }
        SearchRequestParam searchRequestParam = new SearchRequestParam(keyword, 0, str4, "", i, 0, str, str5, j, 20, str2, null, null, null, null, null, "", null, null, null, null, null, null, null, null, "", null, num, null, null, null, null, null, null, null, null, null, 0, 0, 0, false, null, null, SearchParamUtils.emptyMap());
        SearchRequestTask searchRequestTask = new LiveSearchRequestTask(this, searchRequestParam);
        searchRequestTask.requestSource = searchRequestParam.requestSource;
        this.requestTask = searchRequestTask;
        TaskManager.getInstance().execute(this.mHandler, searchRequestTask, 0);
    }

    @Override
    public final void refreshList(Object... objArr) {
        // A refresh always starts at cursor 0 and sends an empty search word, unlike loadMoreList.
        String keyword = getKeyword(new Object[]{objArr});
        String str = this.cancelableOnTouchOutside;
        if (str == null) {
            str = "";
        }
        int i = this.boardsAbility;
        String str2 = this.dataChannel;
        String str3 = this.anchorId;
        String str4 = this.atEmoteList;
        Integer num = null;
        if (ComplianceServiceProvider.getComplianceBusinessService().isRestricted()) {
            num = 1;
        }
        SearchRequestParam searchRequestParam = new SearchRequestParam(keyword, 0, str2, "", i, 0, "", str3, 0, 20, str, null, null, null, null, str4, "", null, null, null, null, null, null, null, null, "", null, num, null, null, null, null, null, null, null, null, null, 0, 0, 0, false, null, null, SearchParamUtils.emptyMap());
        SearchRequestTask searchRequestTask = new LiveSearchRequestTask(this, searchRequestParam);
        searchRequestTask.requestSource = searchRequestParam.requestSource;
        this.requestTask = searchRequestTask;
        TaskManager.getInstance().execute(this.mHandler, searchRequestTask, 0);
    }

    /**
     * Requires mData to be non-null, since its flags are updated in place.
     */
    public final void appendPage(SearchLiveList searchLiveList) {
        getItems().size();
        appendItems(searchLiveList.getStructs());
        SearchLiveList t = this.mData;
        boolean z = false;
        // hasMore stays true only while both the stored data and the new page report more; for
        // example, stored true and new false gives false.
        if (searchLiveList.hasMore && t.hasMore) {
            z = true;
        }
        t.hasMore = z;
        // The next loadMoreList continues from this page's cursor.
        t.cursor = searchLiveList.cursor;
    }

    @Override
    public final void handleData(SearchLiveList searchLiveList) {
        super.handleData(searchLiveList);
        List<SearchLiveStruct> list = null;
        if (searchLiveList != null) {
            list = searchLiveList.getStructs();
        }
        boolean z = false;
        // A null response and a response without structs both count as empty.
        if (searchLiveList == null || !CollectionUtils.isNotEmpty(list)) {
            z = true;
        }
        this.mIsNewDataEmpty = z;
        if (z) {
            // Only query type 1 replaces mData with this empty or null response and clears the
            // items; other types keep the data already shown.
            if (this.mListQueryType == 1) {
                this.mData = searchLiveList;
                clearItems();
            }
            SearchLiveList t = this.mData;
            if (t != null) {
                t.hasMore = false;
            }
            return;
        }
        // Each live item is tagged with bufferPercent as its request id and with the response's
        // log data.
        for (SearchLiveStruct searchLiveStruct : list) {
            if (searchLiveStruct.getLiveAweme() != null) {
                searchLiveStruct.getLiveAweme().setRequestId(this.bufferPercent);
                searchLiveStruct.setLogPbBean(searchLiveList != null ? searchLiveList.logPb : null);
            }
        }
        int i = this.mListQueryType;
        if (i == 1) {
            this.mData = searchLiveList;
            searchLiveList.items = new ArrayList<>();
            replaceItems(list);
            // After a non-empty first page, more pages are assumed regardless of the response's
            // own flag.
            this.mData.hasMore = true;
        } else if (i == 4) {
            appendPage(searchLiveList);
        }
    }
}
