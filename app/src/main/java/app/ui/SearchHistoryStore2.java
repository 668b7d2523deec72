/*
 * A contract for a search-history store: per-user keys, lookup, adding, refresh and clearing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface SearchHistoryStore2
{
    String getHistoryKey(IMUser imUser);

    String getHistoryItem(String queryPart);

    void addHistoryItem(String newQuery);

    void refresh();

    void clear();
}
