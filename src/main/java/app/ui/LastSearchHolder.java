/*
 * Exposes a keyword and a LastSearch value that can be read and replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.helper.LastSearch;

public interface LastSearchHolder {
    String getKeyword();

    LastSearch getLastSearch();

    void setLastSearch(LastSearch lastSearch);
}
