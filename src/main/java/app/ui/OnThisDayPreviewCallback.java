/*
 * Contract for a preview component. It inherits progress, stop and dismiss notifications from
 * ChooseSceneCallbacks and adds music panel control, playback and loading switches, and observable
 * display events and music data.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

public interface OnThisDayPreviewCallback extends ComponentMarker, ChooseSceneCallbacks {
    @Override
    void onProgressUpdated(String stage, int percent, int count, int total, boolean finished);

    void showMusicPanel();

    LiveEvent<Boolean> getDisplayEvent();

    LiveData<MusicBuzModel> getMusicBuzData();

    @Override
    void onPreviewStop();

    void setPlaybackEnabled(boolean enabled);

    void setLoading(boolean loading);

    @Override
    void onPreviewDismiss();

    void hideMusicPanel();

    /**
     * OnThisDayPageChangeListener calls this with both flags false on every page selection.
     */
    void updateSelection(boolean selected, boolean force);
}
