/*
 * Callbacks for clicks, long clicks and display of a sug item; TakoSugViewHolder uses its fragment
 * as this listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

public interface SugItemListener {
    void onSugClick(int position, SearchSugEntity entity, String enterFrom, String query);
    void onItemLongClick(SearchSugEntity entity);
    void onItemShown();
    void onItemClick(SearchSugEntity entity);
    int getPosition();
}
