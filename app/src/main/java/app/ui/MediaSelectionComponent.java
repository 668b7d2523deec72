/*
 * Component contract that exposes the chosen media as LiveData of MediaModel and offers a
 * refreshMedia trigger.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public interface MediaSelectionComponent extends ComponentMarker {

    public LiveData<MediaModel> getMediaLiveData();

    public void refreshMedia();
}
