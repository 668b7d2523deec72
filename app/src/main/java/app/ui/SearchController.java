/*
 * Declares a contract with three MutableLiveData getters and methods to update a query, set a
 * selected id, refresh, clear and reset.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface SearchController {
    MutableLiveData getSearchLiveData();
    MutableLiveData getLoadingLiveData();
    MutableLiveData getErrorLiveData();
    void updateQuery(String extra, String keyword);
    void setSelectedId(String imUid);
    void refresh();
    void onCleared();
    void reset();
}
