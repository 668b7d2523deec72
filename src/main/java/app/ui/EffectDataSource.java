/*
 * Contract for the data behind an effect list. It offers LiveData streams for the list, load
 * state, count, errors, downloads, selection, notifications, refresh and a requested flag, plus
 * index lookup and registration of selection requests. getItemState gives a download state paired
 * with an integer for one item, given whether that item is selected.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

public interface EffectDataSource<DATA> {
    void addSelectRequest(StickerSelectRequest<DATA> request);

    LiveData<List<DATA>> getDataList();

    Pair<DownloadState7, Integer> getItemState(DATA item, boolean isSelected);

    LiveData<LoadState62> getLoadState();

    MutableLiveData<Integer> getCountLiveData();

    MutableLiveData getErrorLiveData();

    LiveData<ValueTriple<DATA, DownloadState7, Integer>> getDownloadLiveData();

    MutableLiveData getNotifyLiveData();

    MutableLiveData getRefreshLiveData();

    MutableLiveData<Boolean> getRequestedFlag();

    MutableLiveData getSelectedLiveData();

    int indexOf(DATA data);

    void removeSelectRequest(StickerSelectRequest<DATA> request);

    void showError(String msg);
}
