/*
 * Contract for the search sink that InterestPointTouchListener submits its built SearchResultParam
 * to.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.HashMap;

public interface SearchResultListener3 {
    void submitSearch(SearchResultParam searchResultParam);

    HashMap<String, Long> getCounts();

    void reset();

    boolean isReady();
}
