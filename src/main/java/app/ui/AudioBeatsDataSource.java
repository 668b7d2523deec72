/*
 * Contract for a beat-list source exposing beat items, playing state, selection and label updates.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface AudioBeatsDataSource extends EditCommandDispatcher {

    LiveData<MixAssetItem> getBeatListLiveData();

    void setSelectedIndex(int index);

    LiveData<Boolean> getPlayingLiveData();

    void updateLabel(String text, String iconRes);

}
