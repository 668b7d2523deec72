/*
 * Generic contract for a search history store over items of any type, covering read, insert,
 * remove, clear and keyword lookup, where the mutators also return a List.
 */
package app.ui;

import java.util.List;

public interface SearchHistoryDataSource<HISTORY_ITEM> {

    void clearAll();

    List<HISTORY_ITEM> getAll();

    List<HISTORY_ITEM> insertItem(HISTORY_ITEM item);

    List<HISTORY_ITEM> removeItem(HISTORY_ITEM item);

    List<HISTORY_ITEM> searchByKeyword(String keyword);
}
