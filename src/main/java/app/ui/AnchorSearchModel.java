/*
 * Keeps paged anchor search results. refreshList and loadMoreList read the query text from the
 * second argument and queue an AnchorSearchTask for page 0 or for currentPage; handleData then
 * merges the response. A refresh result (query type 1) clears the cells and resets the page
 * counter before appending, and each non-empty page moves currentPage forward by one.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.model.AnchorCell;
import com.ss.android.ugc.aweme.api.resp.AnchorSearchResponse;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSearchModel extends BaseListModel {
    public final List<AnchorCell> cells = new ArrayList<>();
    public int currentPage;
    public boolean hasMore;
    public final int sourceType;

    @Override
    public final List<AnchorCell> getItems() {
        return this.cells;
    }

    @Override
    public final boolean isHasMore() {
        return this.hasMore;
    }

    public AnchorSearchModel(int i) {
        this.sourceType = i;
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        // Callers must pass exactly two arguments, since the list methods read index 1 as the
        // query string.
        return objArr.length == 2;
    }

    @Override
    public final void loadMoreList(Object... objArr) {
        String str = (String) objArr[1];
        TaskExecutor2.getExecutor().execute(this.mHandler, new AnchorSearchTask<>(this, str, this.currentPage), 0);
    }

    @Override
    public final void refreshList(Object... objArr) {
        String str = (String) objArr[1];
        TaskExecutor2.getExecutor().execute(this.mHandler, new AnchorSearchTask<>(this, str, 0), 0);
    }

    @Override
    public final void handleData(Object obj) {
        AnchorSearchResponse anchorSearchResponse = (AnchorSearchResponse) obj;
        if (anchorSearchResponse != null) {
            if (this.mListQueryType == 1) {
                this.cells.clear();
                this.currentPage = 0;
            }
            // An empty or missing page ends paging and keeps the cells already loaded.
            if (anchorSearchResponse.cells == null || anchorSearchResponse.cells.isEmpty()) {
                this.hasMore = false;
                return;
            }
            this.hasMore = anchorSearchResponse.enableLoadMore;
            this.cells.addAll(anchorSearchResponse.cells);
            // Example: after a refresh returns cells, currentPage goes from 0 to 1, so the next
            // loadMoreList asks for page 1.
            this.currentPage++;
        }
    }
}
