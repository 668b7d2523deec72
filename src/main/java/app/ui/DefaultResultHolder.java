/*
 * Shared default SearchResultShowEventV2, built once around a freshly constructed
 * SearchResultParam.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class DefaultResultHolder {
    public static final SearchResultShowEventV2 defaultResultParam = new SearchResultShowEventV2(new SearchResultParam());
}
