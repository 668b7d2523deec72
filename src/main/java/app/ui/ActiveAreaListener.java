package app.ui;

import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.ISearchList;

/**
 * Receives the new active area; ActiveAreaItemFinder ignores null values.
 */
public interface ActiveAreaListener {
    void onActiveAreaChanged(ISearchList.ActiveArea activeArea);
}
