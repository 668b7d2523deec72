/*
 * Component contract for reading and replacing the MutableLiveData that carries a list of AI media
 * models.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public interface AiMediaListHolder extends ComponentMarker {
    MutableLiveData<List<MediaModel>> getAiMediaList();

    void setAiMediaList(MutableLiveData<List<MediaModel>> data);
}
