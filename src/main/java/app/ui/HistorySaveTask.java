/*
 * Save task that takes the keyword of each given search history and saves them through the shared
 * SearchHistoryManager, together with a keyword string; cancel does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public final class HistorySaveTask implements SaveTask {

    public final List<SearchHistory> histories;

    public final String keyword;

    @Override
    public final void cancel() {
    }

    public HistorySaveTask(List<? extends SearchHistory> keyword, String i) {
        // Unchecked cast: the list is stored as given, so whoever built this task should not
        // change that list afterwards.
        this.histories = (List<SearchHistory>) keyword;
        this.keyword = i;
    }

    @Override
    public final void saveHistory() {

        List<SearchHistory> historyList = this.histories;
        // This is only the starting capacity, taken from CollectionUtils2.sizeOrDefault with 10 as
        // its fallback, and it does not limit the list.
        List<String> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(historyList, 10));
        for (SearchHistory searchHistory : historyList) {
            arrayList.add(searchHistory.keyword);
        }
        SearchHistoryManager.saveKeywords(SearchHistoryManager.instance, arrayList, false, this.keyword, null, 8);
    }
}
