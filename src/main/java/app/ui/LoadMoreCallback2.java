/*
 * Callback receiving load-more data together with its raw response string.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

public interface LoadMoreCallback2 {
    void onLoadMoreResult(SearchHorizontalData data, String responseData);
}
